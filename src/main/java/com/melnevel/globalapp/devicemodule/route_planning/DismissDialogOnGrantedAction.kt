package com.melnevel.globalapp.devicemodule.route_planning

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dismisses the dialog it is attached to.
 */
object DismissDialogOnGrantedAction : (MaterialDialog) -> Unit {
    /**
     * Only closes the dialog; nothing is requested or opened here.
     */
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
