/*
 * Applies a newly chosen FTP value by storing it in the view model's user info bean and in the ftp
 * state, recomputing all seven power-zone lower bounds from their percent states, and then
 * resetting drawerValue to 0. Because it implements (Int) -> Unit, an instance can serve directly
 * as a callback that takes the chosen value.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState
import kotlin.math.ceil

private class FtpSetter(
    private val fragment: UserPwrZoneSettingFragment,
    private val ftp: MutableState<Int>,
    private val zone1Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone6Percent: MutableState<Double>,
    private val zone7Percent: MutableState<Double>,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // A safe call is used here, so a null bean skips only this write and the later steps still
        // run.
        fragment.userInformationViewModel.userInfoBean.value?.ftp = value
        ftp.value = value

        // Each bound is ceil(percent * ftp), which rounds up: 0.55 * 250 = 137.5 gives 138.
        fragment.userInformationViewModel.powerZone1Low.value =
            ceil(zone1Percent.value * value).toInt()
        fragment.userInformationViewModel.powerZone2Low.value =
            ceil(zone2Percent.value * value).toInt()
        fragment.userInformationViewModel.powerZone3Low.value =
            ceil(zone3Percent.value * value).toInt()
        fragment.userInformationViewModel.powerZone4Low.value =
            ceil(zone4Percent.value * value).toInt()
        fragment.userInformationViewModel.powerZone5Low.value =
            ceil(zone5Percent.value * value).toInt()
        fragment.userInformationViewModel.powerZone6Low.value =
            ceil(zone6Percent.value * value).toInt()
        fragment.userInformationViewModel.powerZone7Low.value =
            ceil(zone7Percent.value * value).toInt()
        drawerValue.value = 0
    }
}
