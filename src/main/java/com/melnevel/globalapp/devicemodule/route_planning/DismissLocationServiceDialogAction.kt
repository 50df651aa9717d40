package com.melnevel.globalapp.devicemodule.route_planning

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dismisses the dialog it is attached to.
 */
object DismissLocationServiceDialogAction : (MaterialDialog) -> Unit {
    /**
     * Only dismisses the dialog, the same as DismissDialogOnGrantedAction.
     */
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
