/*
 * Closes the confirm dialog by clearing the shared flag, like CancelConfirmDialogAction, and keeps
 * no other state.
 */
package com.melnevel.globalapp.personal

import androidx.compose.runtime.MutableState

class DismissConfirmDialogAction(
    private val isShowConfirmDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isShowConfirmDialog.value = false
    }
}
