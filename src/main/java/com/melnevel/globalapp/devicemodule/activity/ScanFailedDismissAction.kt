/*
 * Stateless singleton callback that dismisses whichever MaterialDialog it is given.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.afollestad.materialdialogs.MaterialDialog

internal object ScanFailedDismissAction : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
