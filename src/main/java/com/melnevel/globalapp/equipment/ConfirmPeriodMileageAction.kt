/*
 * Confirms the period-mileage dialog. The text is parsed, passed through the activity's
 * twoDecimals and setLength helpers, truncated to Int and stored on the bean, and then the dialog
 * is hidden.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R

internal class ConfirmPeriodMileageAction(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val distanceState: MutableState<String>,
    private val showState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val resultInt = runCatching {
            with(activity) { distanceState.value.toDouble().twoDecimals().toDouble().setLength() }.toInt()
        }
        if (resultInt.isSuccess) {
            val value = resultInt.getOrThrow()
            // Unlike the maintenance action, zero is accepted here and only negative results are
            // rejected.
            if (value < 0) {
                activity.toast(activity.getString(R.string.must_be_0_up))
                return
            }
            equipmentBean.periodMileage = value
            showState.value = false
        }
        if (resultInt.isFailure) {
            activity.toast(activity.getString(R.string.data_error))
        }
    }
}
