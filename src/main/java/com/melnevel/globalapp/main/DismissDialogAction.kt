/*
 * Reusable dialog button action that simply dismisses the dialog it is given.
 */
package com.melnevel.globalapp.main

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction : (@ParameterName(
    name = "dialog"
) MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
