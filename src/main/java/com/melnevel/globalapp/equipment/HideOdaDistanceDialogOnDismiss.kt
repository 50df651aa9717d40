/*
 * Hides the Oda distance dialog by clearing the same visibility state that HideOdaDistanceDialog
 * writes.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class HideOdaDistanceDialogOnDismiss(
    private val isShowOdaDistanceEditDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowOdaDistanceEditDialog.value = false
    }
}
