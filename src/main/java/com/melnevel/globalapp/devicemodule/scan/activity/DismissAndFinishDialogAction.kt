/*
 * Dialog button callback: the dialog is dismissed before finish() is called on the scan activity,
 * in that order.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissAndFinishDialogAction(
    private val activity: DeviceScanActivity,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
