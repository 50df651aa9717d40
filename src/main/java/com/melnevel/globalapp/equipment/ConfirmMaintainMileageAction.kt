/*
 * Confirms the maintenance-mileage dialog. It parses the distance text, stores a positive
 * whole-number result on the equipment bean and hides the dialog. On a bad or non-positive value
 * it shows a toast and leaves the dialog open.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R

internal class ConfirmMaintainMileageAction(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val distanceState: MutableState<String>,
    private val showDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val resultInt = runCatching {
            with(activity) { distanceState.value.toDouble().twoDecimals().toDouble().setLength() }.toInt()
        }
        if (resultInt.isSuccess) {
            val value = resultInt.getOrThrow()
            // Zero is rejected along with negatives, so a parsed 0 shows the must-be-above-zero
            // toast and keeps the dialog open.
            if (value <= 0) {
                activity.toast(activity.getString(R.string.must_be_0_up))
                return
            }
            if (value <= 0) {
                equipmentBean.maintainMileage = 500000
            } else {
                equipmentBean.maintainMileage = value
            }
            showDialogState.value = false
        }
        if (resultInt.isFailure) {
            activity.toast(activity.getString(R.string.data_error))
        }
    }
}
