/*
 * Hides the confirm dialog by setting the shared flag to false, and changes nothing else.
 */
package com.melnevel.globalapp.personal

import androidx.compose.runtime.MutableState

class CancelConfirmDialogAction(
    private val isShowConfirmDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isShowConfirmDialog.value = false
    }
}
