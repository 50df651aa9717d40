/*
 * Dialog callback that only dismisses the dialog it is given.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 关闭dialog
 */
object PlanningRouteDismissDialog : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
