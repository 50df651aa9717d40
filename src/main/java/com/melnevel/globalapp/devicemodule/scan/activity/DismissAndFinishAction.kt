/*
 * Dialog callback that dismisses the dialog first, then finishes the scan activity, so the window
 * closes before the activity goes.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissAndFinishAction(
    private val activity: DeviceScanActivity,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
