/*
 * Turns a picked zone 3 percentage into a lower heart-rate bound on the view model, stores it as a
 * fraction and resets the drawer.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class HrZone3PercentPicked(
    private val fragment: UserHrZoneSettingFragment,
    private val zone3Percent: MutableState<Double>,
    private val maxHR: MutableState<Int?>,
    private val restHR: MutableState<Int?>,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        val hrZoneType: Int? = fragment.userInformationViewModel.hrZoneType.value
        // Type 0 takes a share of max HR (180 at 70% gives 126); any other type, null included,
        // uses the reserve: (180 − 50) × 0.7 + 50 = 141, truncated by toInt.
        if (hrZoneType != null && hrZoneType.toInt() == 0) {
            fragment.userInformationViewModel.hrZone3Low.value = (OnCreateView11.maxHRValue(maxHR)!! * percent / 100.0).toInt()
        } else {
            fragment.userInformationViewModel.hrZone3LowReserve.value = ((OnCreateView11.maxHRValue(maxHR)!! - OnCreateView11.restHRValue(restHR)!!) * percent / 100.0 + OnCreateView11.restHRValue(restHR)!!).toInt()
        }
        OnCreateView11.setZone3Percent(zone3Percent, (percent / 100.0))
        OnCreateView111.setDrawerValue(drawerValue, 0)
    }
}
