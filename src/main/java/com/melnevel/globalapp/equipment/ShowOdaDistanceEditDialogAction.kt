/*
 * Opens the Oda distance edit dialog by setting its shared visibility flag to true.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class ShowOdaDistanceEditDialogAction(val isShowOdaDistanceEditDialog: MutableState<Boolean>) : Function0<Unit> {
   override fun invoke() {
      isShowOdaDistanceEditDialog.value = true
   }
}
