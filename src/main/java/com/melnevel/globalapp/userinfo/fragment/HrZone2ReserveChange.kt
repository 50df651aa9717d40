/*
 * Turns a picked percentage into zone 2's lower heart rate in the view model. The fraction goes to
 * the reserve percent state, and the drawer state returns to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class HrZone2ReserveChange(
    private val fragment: UserHrZoneSettingFragment,
    private val zone2PercentReserveDelegate: MutableState<Double>,
    private val maxHRDelegate: MutableState<Int?>,
    private val restHRDelegate: MutableState<Int?>,
    private val drawerValueDelegate: MutableState<Int?>,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // Results are truncated by toInt, so max 185 at 65 under type 0 gives 120.25, stored as
        // 120.
        when (fragment.userInformationViewModel.hrZoneType.value) {
            0 -> fragment.userInformationViewModel.hrZone2Low.value =
                (maxHRDelegate.value!! * value / 100.0).toInt()

            else -> fragment.userInformationViewModel.hrZone2LowReserve.value =
                ((maxHRDelegate.value!! - restHRDelegate.value!!) * value / 100.0 + restHRDelegate.value!!).toInt()
        }
        zone2PercentReserveDelegate.value = value.toDouble() / 100
        drawerValueDelegate.value = 0
    }
}
