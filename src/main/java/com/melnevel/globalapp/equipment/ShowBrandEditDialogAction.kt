/*
 * Opens the brand edit dialog by setting its shared visibility flag to true.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class ShowBrandEditDialogAction(val isShowBrandEditDialog: MutableState<Boolean>) : Function0<Unit> {
   override fun invoke() {
      isShowBrandEditDialog.value = true
   }
}
