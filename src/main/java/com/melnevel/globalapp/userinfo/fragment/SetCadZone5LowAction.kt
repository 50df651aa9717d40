/*
 * An Int callback that stores its argument unchanged in the fragment view model's cadZone5Low
 * state, then sets the shared drawerValue to 0.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class SetCadZone5LowAction(
    private val fragment: UserCadZoneSettingFragment,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.userInformationViewModel.cadZone5Low.value = value
        drawerValue.value = 0
    }
}
