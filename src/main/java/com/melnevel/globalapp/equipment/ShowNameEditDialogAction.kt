/*
 * Opens the name edit dialog by setting its shared visibility flag to true.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class ShowNameEditDialogAction(val isShowNameEditDialog: MutableState<Boolean>) : Function0<Unit> {
   override fun invoke() {
      isShowNameEditDialog.value = true
   }
}
