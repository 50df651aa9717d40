/*
 * Int callback that stores its argument in the view model's speedZone2Low, then sets the shared
 * drawerValue state to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class SpeedZone2LowSetter(
    private val fragment: UserSpeedZoneSettingFragment,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.userInformationViewModel.speedZone2Low.value = p1
        drawerValue.value=0
    }
}
