/*
 * Dismiss handler that sets the brand dialog's visibility state to false, with the same effect as
 * HideBrandDialogAction.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class HideBrandDialogOnDismiss(
    private val isShowBrandEditDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowBrandEditDialog.value = false
    }
}
