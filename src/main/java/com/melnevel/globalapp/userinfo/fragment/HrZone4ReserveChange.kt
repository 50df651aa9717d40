/*
 * Converts a picked percentage into zone 4's lower heart rate in the view model according to the
 * zone type. It then saves the percent as a fraction and sets the drawer state to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class HrZone4ReserveChange(
    private val fragment: UserHrZoneSettingFragment,
    private val zone4PercentReserveDelegate: MutableState<Double>,
    private val maxHRDelegate: MutableState<Int?>,
    private val restHRDelegate: MutableState<Int?>,
    private val drawerValueDelegate: MutableState<Int?>,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        when (fragment.userInformationViewModel.hrZoneType.value) {
            0 -> fragment.userInformationViewModel.hrZone4Low.value =
                (maxHRDelegate.value!! * value / 100.0).toInt()

            else -> fragment.userInformationViewModel.hrZone4LowReserve.value =
                ((maxHRDelegate.value!! - restHRDelegate.value!!) * value / 100.0 + restHRDelegate.value!!).toInt()
        }
        // Stored as a fraction, so 75 becomes 0.75. It is written only after the heart rate, and
        // is skipped if that calculation throws.
        zone4PercentReserveDelegate.value = value.toDouble() / 100
        drawerValueDelegate.value = 0
    }
}
