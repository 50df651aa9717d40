/*
 * A no-argument callback that, when invoked, hands its drawerValue state and 0 to
 * OnCreateViewDrawerLambda.setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

class DrawerResetAction27(private val drawerValue: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        OnCreateViewDrawerLambda.setDrawerValue(drawerValue, 0)
    }
}
