/*
 * An Int callback that stores a new zone 1 low power, refreshes the seven zone percent states
 * through OnCreateViewLambda.updateZonePercent, then passes drawerValue with 0 to setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class UserPwrZone1LowSetter(
    private val fragment: UserPwrZoneSettingFragment,
    private val zone7Percent: MutableState<Double>,
    private val zone6Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone1Percent: MutableState<Double>,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(newValue: Int) {
        // The incoming value is stored as is, not scaled by ftp.
        fragment.userInformationViewModel.powerZone1Low.value =  newValue
        // This runs after the store, so the percent update sees the new low.
        OnCreateViewLambda.updateZonePercent(
            fragment,
            zone7Percent,
            zone6Percent,
            zone5Percent,
            zone4Percent,
            zone3Percent,
            zone2Percent,
            zone1Percent
        )
        // Comes last, once the value and percents are already updated.
        OnCreateViewDrawerLambda.setDrawerValue(drawerValue, 0)
    }
}
