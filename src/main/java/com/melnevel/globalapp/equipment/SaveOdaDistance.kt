/*
 * Confirm action for the Oda distance dialog. It parses the typed text as a Double, passes it
 * through twoDecimals and setLength, and stores the resulting Int as the bean's initialMileage.
 * Non-numeric input such as "abc" throws inside runCatching, which shows a data-error toast and
 * keeps the dialog open. Only a successful run closes the dialog.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R

class SaveOdaDistance(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val distance: MutableState<String>,
    private val isShowOdaDistanceEditDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        runCatching {
            val mileage = with(activity) { distance.value.toDouble().twoDecimals().toDouble().setLength() }
                .toInt()
            // A negative mileage is rejected and the dialog stays open
            if (mileage < 0) {
                activity.toast(activity.getString(R.string.must_be_0_up))
                // Because runCatching is inline, this return exits invoke itself, so the result
                // handling below never runs.
                return
            }
            equipmentBean.initialMileage = mileage
        }.run {
            if (isSuccess) {
                isShowOdaDistanceEditDialog.value = false
            }
            if (exceptionOrNull() != null) {
                activity.toast(activity.getString(R.string.data_error))
            }
        }
    }
}
