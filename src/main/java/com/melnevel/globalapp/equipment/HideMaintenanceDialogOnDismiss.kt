/*
 * Hides the maintenance-distance dialog by clearing the same visibility state that
 * HideMaintenanceDialog writes.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class HideMaintenanceDialogOnDismiss(
    private val isShowMaintenanceDistanceEditDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowMaintenanceDistanceEditDialog.value = false
    }
}
