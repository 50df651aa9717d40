/*
 * Writes the edited brand text into the equipment bean and then closes the brand edit dialog by
 * clearing its flag.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class ConfirmBrandEditAction(val equipmentBean: EquipmentBean, val brandName: MutableState<String>, val isShowBrandEditDialog: MutableState<Boolean>) : Function0<Unit> {
   override fun invoke() {
      equipmentBean.equipmentBrand = brandName.value
      isShowBrandEditDialog.value = false
   }
}
