/*
 * Resets the drawer: every invocation passes 0 to setDrawerValue for the shared drawer state.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class UserHrZoneSettingFragmentLambda53Action(
    private val drawerValue: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        OnCreateView111.setDrawerValue(drawerValue, 0)
    }
}
