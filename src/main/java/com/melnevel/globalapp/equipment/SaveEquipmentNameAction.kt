/*
 * Copies the edited name from the dialog's text state into the EquipmentBean, then hides the name
 * dialog. The bean is changed in place rather than replaced.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class SaveEquipmentNameAction(
    private val equipmentBean: EquipmentBean,
    private val deviceName: MutableState<String>,
    private val isShowNameEditDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        equipmentBean.equipmentName = deviceName.value
        isShowNameEditDialog.value = false
    }
}
