/*
 * Resets the five heart-rate zone lower bounds to fixed default fractions for whichever zone type
 * the view model currently holds. Each bound comes from fragment.calculateHrZone and is written
 * into either the reserve or the max-HR set of view-model values. The matching five percent states
 * then go to updateHrZoneReserve or updateHrZone. Each call touches only one set, and the other
 * keeps its values.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

/**
 * Holds both sets of percent states so that one instance can serve whichever zone type is active
 * at invoke time.
 */
internal class ApplyMhrZonesAction(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone1PercentReserve: MutableState<Double>,
    private val zone2PercentReserve: MutableState<Double>,
    private val zone3PercentReserve: MutableState<Double>,
    private val zone4PercentReserve: MutableState<Double>,
    private val zone5PercentReserve: MutableState<Double>
) : () -> Unit {
    override fun invoke() {
        // Nothing is reset while user info is not loaded.
        val userInfo = fragment.userInformationViewModel.userInfoBean.value ?: return
        val mhr = userInfo.mhr
        // An MHR below 10 stops the reset and leaves every bound and percent unchanged; for
        // example, 9 returns and 10 proceeds.
        if (mhr!! < 10) return

        val hrZoneType = fragment.userInformationViewModel.hrZoneType.value
        // 0 = zones based on max HR, anything else = heart rate reserve
        if (hrZoneType != 0) {
            // The reserve defaults rise through 0.59, 0.74, 0.84, 0.88 and 0.95, so the zone lower
            // bounds stay in ascending order.
            fragment.userInformationViewModel.hrZone1LowReserve.value = fragment.calculateHrZone(0.59, true)
            fragment.userInformationViewModel.hrZone2LowReserve.value = fragment.calculateHrZone(0.74, true)
            fragment.userInformationViewModel.hrZone3LowReserve.value = fragment.calculateHrZone(0.84, true)
            fragment.userInformationViewModel.hrZone4LowReserve.value = fragment.calculateHrZone(0.88, true)
            fragment.userInformationViewModel.hrZone5LowReserve.value = fragment.calculateHrZone(0.95, true)
            // Called only after all five reserve bounds are written, with the reserve percent
            // states.
            updateHrZoneReserve(
                fragment,
                zone1PercentReserve,
                zone2PercentReserve,
                zone3PercentReserve,
                zone4PercentReserve,
                zone5PercentReserve
            )
        } else {
            // The max-HR defaults run from 0.5 to 0.9 in steps of 0.1.
            fragment.userInformationViewModel.hrZone1Low.value = fragment.calculateHrZone(0.5, true)
            fragment.userInformationViewModel.hrZone2Low.value = fragment.calculateHrZone(0.6, true)
            fragment.userInformationViewModel.hrZone3Low.value = fragment.calculateHrZone(0.7, true)
            fragment.userInformationViewModel.hrZone4Low.value = fragment.calculateHrZone(0.8, true)
            fragment.userInformationViewModel.hrZone5Low.value = fragment.calculateHrZone(0.9, true)
            updateHrZone(
                fragment,
                zone1Percent,
                zone2Percent,
                zone3Percent,
                zone4Percent,
                zone5Percent
            )
        }
    }
}
