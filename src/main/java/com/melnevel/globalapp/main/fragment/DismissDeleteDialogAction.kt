/*
 * Callable that hides the delete dialog by setting its shared Compose flag to false.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class DismissDeleteDialogAction(
    private val isShowDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowDeleteDialog.value = false
    }
}
