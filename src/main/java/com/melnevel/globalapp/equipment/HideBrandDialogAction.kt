/*
 * Closes the brand edit dialog by setting its shared visibility state to false when invoked.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class HideBrandDialogAction(
    private val isShowBrandEditDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowBrandEditDialog.value = false
    }
}
