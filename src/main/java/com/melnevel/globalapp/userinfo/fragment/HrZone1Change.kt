/*
 * Turns a picked whole-number percentage into zone 1's lower heart rate in the shared view model,
 * then stores the percent as a fraction and sets the drawer state to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class HrZone1Change(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1PercentDelegate: MutableState<Double>,
    private val maxHRDelegate: MutableState<Int?>,
    private val restHRDelegate: MutableState<Int?>,
    private val drawerValueDelegate: MutableState<Int?>,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // Type 0 scales the max rate, so max 190 at 60 gives 114. Other types add the reserve
        // share to the rest rate, and the result is truncated.
        when (fragment.userInformationViewModel.hrZoneType.value) {
            0 -> fragment.userInformationViewModel.hrZone1Low.value =
                (maxHRDelegate.value!! * value / 100.0).toInt()

            else -> fragment.userInformationViewModel.hrZone1LowReserve.value =
                ((maxHRDelegate.value!! - restHRDelegate.value!!) * value / 100.0 + restHRDelegate.value!!).toInt()
        }
        zone1PercentDelegate.value = value.toDouble() / 100
        drawerValueDelegate.value = 0
    }
}
