/*
 * Maps a picked percentage onto zone 1's lower heart rate, with the formula chosen by the view
 * model's zone type. It then keeps the percent in the reserve fraction state and sets the drawer
 * state to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

private class HrZone1ReserveChange(
    private val fragment: UserHrZoneSettingFragment,
    private val zone1PercentReserveDelegate: MutableState<Double>,
    private val maxHRDelegate: MutableState<Int?>,
    private val restHRDelegate: MutableState<Int?>,
    private val drawerValueDelegate: MutableState<Int?>,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // With max 190 and rest 60, a pick of 60 gives 114 under type 0, and otherwise (190 - 60)
        // * 0.6 + 60 = 138.
        when (fragment.userInformationViewModel.hrZoneType.value) {
            0 -> fragment.userInformationViewModel.hrZone1Low.value =
                (maxHRDelegate.value!! * value / 100.0).toInt()

            else -> fragment.userInformationViewModel.hrZone1LowReserve.value =
                ((maxHRDelegate.value!! - restHRDelegate.value!!) * value / 100.0 + restHRDelegate.value!!).toInt()
        }
        zone1PercentReserveDelegate.value = value.toDouble() / 100
        drawerValueDelegate.value = 0
    }
}
