/*
 * Applies a zone 4 percent picked in the drawer: it stores the matching lower bound, keeps the
 * fraction and closes the drawer.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class SetZone4PercentAction(
    private val fragment: UserHrZoneSettingFragment,
    private val zone4Percent: MutableState<Double>,
    private val maxHR: MutableState<Int?>,
    private val restHR: MutableState<Int?>,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        if (fragment.userInformationViewModel.hrZoneType.value != 0) {
            // Both HR states must be non-null; with max 190, rest 60 and 88, 130*88/100.0+60 gives
            // 174.4, truncated to 174.
            fragment.userInformationViewModel.hrZone4LowReserve.value = ((maxHR.value!! - restHR.value!!) * percent / 100.0 + restHR.value!!).toInt()
        } else {
            // With a max of 190 and 88, 190*88/100.0 gives 167.2, which becomes 167.
            fragment.userInformationViewModel.hrZone4Low.value = (maxHR.value!! * percent / 100.0).toInt()
        }
        zone4Percent.value = percent / 100.0
        drawerValue.value = 0
    }
}
