/*
 * A stateless singleton, so one instance can dismiss whichever dialog it is handed.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.afollestad.materialdialogs.MaterialDialog

private object DismissAction: (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
