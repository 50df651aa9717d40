/*
 * Rebuilds the seven power-zone lower bounds in the view model from the user's FTP. It is a
 * no-argument function object, so it can be used directly as a click callback. Each call reads the
 * FTP again from the fragment's view model and writes all seven low values. It then passes the
 * seven percentage states, in order from zone 7 down to zone 1, to updateZonePercent.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

// Resets the lower bounds of the power zones to default percentages of the user's FTP.
internal class ApplyFtpZonesAction(
    private val fragment: UserPwrZoneSettingFragment,
    private val zone7Percent: MutableState<Double>,
    private val zone6Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone1Percent: MutableState<Double>
) : () -> Unit {
    override fun invoke() {
        // When FTP is 10 or less, nothing changes. The !! throws if the user info has not been
        // loaded yet.
        if (fragment.userInformationViewModel.userInfoBean.value!!.ftp > 10) {
            fragment.userInformationViewModel.powerZone1Low.value = 0
            // Each bound is FTP times a fixed percentage, divided by 100.0 and rounded up. For FTP
            // 201, zone 2 is ceil(110.55) = 111 and zone 7 is ceil(351.75) = 352.
            fragment.userInformationViewModel.powerZone2Low.value =
                kotlin.math.ceil((fragment.userInformationViewModel.userInfoBean.value!!.ftp * 55 / 100.0)).toInt()
            fragment.userInformationViewModel.powerZone3Low.value =
                kotlin.math.ceil((fragment.userInformationViewModel.userInfoBean.value!!.ftp * 75 / 100.0)).toInt()
            fragment.userInformationViewModel.powerZone4Low.value =
                kotlin.math.ceil((fragment.userInformationViewModel.userInfoBean.value!!.ftp * 90 / 100.0)).toInt()
            fragment.userInformationViewModel.powerZone5Low.value =
                kotlin.math.ceil((fragment.userInformationViewModel.userInfoBean.value!!.ftp * 105 / 100.0)).toInt()
            fragment.userInformationViewModel.powerZone6Low.value =
                kotlin.math.ceil((fragment.userInformationViewModel.userInfoBean.value!!.ftp * 120 / 100.0)).toInt()
            fragment.userInformationViewModel.powerZone7Low.value =
                kotlin.math.ceil((fragment.userInformationViewModel.userInfoBean.value!!.ftp * 175 / 100.0)).toInt()
            // This is called only after all seven bounds have been written, so it never runs
            // against a half-updated set.
            updateZonePercent(fragment,zone7Percent,zone6Percent,zone5Percent,zone4Percent,zone3Percent,zone2Percent,zone1Percent)
        }
    }
}
