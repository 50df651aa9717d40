/*
 * Converts a picked percentage into zone 3's lower heart rate in the view model according to the
 * zone type. It then saves the percent as a fraction and sets the drawer state to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class HrZone3ReserveChange(
    private val fragment: UserHrZoneSettingFragment,
    private val zone3PercentReserveDelegate: MutableState<Double>,
    private val maxHRDelegate: MutableState<Int?>,
    private val restHRDelegate: MutableState<Int?>,
    private val drawerValueDelegate: MutableState<Int?>,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // Type 0 reads only the max rate, while other types also read the rest rate. A null in any
        // rate that is read throws before any state is written.
        when (fragment.userInformationViewModel.hrZoneType.value) {
            0 -> fragment.userInformationViewModel.hrZone3Low.value =
                (maxHRDelegate.value!! * value / 100.0).toInt()

            else -> fragment.userInformationViewModel.hrZone3LowReserve.value =
                ((maxHRDelegate.value!! - restHRDelegate.value!!) * value / 100.0 + restHRDelegate.value!!).toInt()
        }
        zone3PercentReserveDelegate.value = value.toDouble() / 100
        drawerValueDelegate.value = 0
    }
}
