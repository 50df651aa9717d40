/*
 * Handles a newly picked zone 4 lower bound by storing it in the fragment's view model,
 * recomputing the five zone percentage states through updateHrZone, and finally setting the drawer
 * state to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * The five percentage states are held only to be passed on to updateHrZone, and the Int argument
 * is the picked bound.
 */
internal class Zone4LowChanged(private val fragment: UserHrZoneSettingFragment, private val zone1Percent: MutableState<Double>, private val zone2Percent: MutableState<Double>, private val zone3Percent: MutableState<Double>, private val zone4Percent: MutableState<Double>, private val zone5Percent: MutableState<Double>, private val drawerValue: MutableState<Int?>) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        fragment.userInformationViewModel.hrZone4Low.value = it
        updateHrZone(fragment, zone1Percent, zone2Percent, zone3Percent, zone4Percent, zone5Percent)
        drawerValue.value = 0
    }
}
