/*
 * Provider object that returns the result of SelectMapModeDialog.newInstance() on each call.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.dialog.SelectMapModeDialog

internal object SelectMapModeDialogProvider : () -> SelectMapModeDialog {
    override fun invoke(): SelectMapModeDialog {
        return SelectMapModeDialog.newInstance()
    }
}
