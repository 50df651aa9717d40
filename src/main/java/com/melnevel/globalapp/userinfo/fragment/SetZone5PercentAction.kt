/*
 * Applies a zone 5 percent picked in the drawer: it stores the matching lower bound, keeps the
 * fraction and closes the drawer.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class SetZone5PercentAction(
    private val fragment: UserHrZoneSettingFragment,
    private val zone5Percent: MutableState<Double>,
    private val maxHR: MutableState<Int?>,
    private val restHR: MutableState<Int?>,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        if (fragment.userInformationViewModel.hrZoneType.value != 0) {
            // Both HR states must be non-null; with max 190, rest 60 and 95, 130*95/100.0+60 gives
            // 183.5, truncated to 183.
            fragment.userInformationViewModel.hrZone5LowReserve.value = ((maxHR.value!! - restHR.value!!) * percent / 100.0 + restHR.value!!).toInt()
        } else {
            // With a max of 190 and 95, 190*95/100.0 gives 180.5, which becomes 180.
            fragment.userInformationViewModel.hrZone5Low.value = (maxHR.value!! * percent / 100.0).toInt()
        }
        zone5Percent.value = percent / 100.0
        drawerValue.value = 0
    }
}
