/*
 * A reusable callback object that only dismisses whichever MaterialDialog it is given.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.afollestad.materialdialogs.MaterialDialog

internal object DismissDialog : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
