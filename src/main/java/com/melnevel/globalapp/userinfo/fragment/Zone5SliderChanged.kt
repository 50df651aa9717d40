/*
 * Turns a zone 5 slider percentage into a heart rate lower bound, choosing the formula by the view
 * model's zone type, then stores the fraction and sets the drawer state to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class Zone5SliderChanged(private val fragment: UserHrZoneSettingFragment, private val zone5PercentReserve: MutableState<Double>, private val maxHR: MutableState<Int?>, private val restHR: MutableState<Int?>, private val drawerValue: MutableState<Int?>) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val userInformationViewModel = fragment.userInformationViewModel
        // maxHR must be non-null here, and restHR too when the type is not 0, or the !! operator
        // throws.
        when (userInformationViewModel.hrZoneType.value) {
            // The product is an Int before dividing by 100.0, so with max 190 and 80 percent,
            // 15200 / 100.0 gives 152.
            0 -> userInformationViewModel.hrZone5Low.value = (maxHR.value!! * it / 100.0).toInt()
            // Reserve-based zones: rest + (max - rest) * percent
            else -> userInformationViewModel.hrZone5LowReserve.value = (((maxHR.value!! - restHR.value!!) * it / 100.0) + restHR.value!!).toInt()
        }
        // The fraction is stored whichever type was used, so 80 becomes 0.8; with max 190, rest
        // 60, reserve gives 164.
        zone5PercentReserve.value = it / 100.0
        drawerValue.value = 0
    }
}
