/*
 * Fills the two picker numbers from the bike's current weight, then opens the bike weight bottom
 * drawer, all in one coroutine on the given scope.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowBikeWeightEditDrawerAction(val scope: CoroutineScope, val activity: EquipmentManagementActivity, val equipmentBean: EquipmentBean, val isShowBikeWeightEditDrawer: Ref.ObjectRef<BottomDrawerState>, val firstNumber: MutableState<Int>, val secondNumber: MutableState<Int>) : Function0<Unit> {
   override fun invoke() {
      scope.launch {
         // Split the one-decimal weight into its integer and fractional digits for the picker
         firstNumber.value = with(activity) { equipmentBean.bikeWeight.weight.oneDecimal() }.split(".")[0].toInt()
         secondNumber.value = with(activity) { equipmentBean.bikeWeight.weight.oneDecimal() }.split(".")[1].toInt()
         // The drawer opens only after both numbers are set, so it first shows the current weight;
         // open() suspends, which is why this runs inside launch.
         isShowBikeWeightEditDrawer.element.open()
      }
   }
}
