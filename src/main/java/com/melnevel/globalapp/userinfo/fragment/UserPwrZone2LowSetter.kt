/*
 * An Int callback that stores newValue unchanged as powerZone2Low, then passes drawerValue and 0
 * to OnCreateViewDrawerLambda.setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class UserPwrZone2LowSetter(
    private val fragment: UserPwrZoneSettingFragment,
    private val drawerValue: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(newValue: Int) {
        fragment.userInformationViewModel.powerZone2Low.value =  newValue
        OnCreateViewDrawerLambda.setDrawerValue(drawerValue, 0)
    }
}
