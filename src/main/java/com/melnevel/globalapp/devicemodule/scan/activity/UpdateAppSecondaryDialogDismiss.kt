/*
 * Stateless singleton callback that dismisses whichever MaterialDialog it receives, so one
 * instance serves every caller.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.afollestad.materialdialogs.MaterialDialog

object UpdateAppSecondaryDialogDismiss : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
