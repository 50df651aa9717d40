package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class CloseDrawerAction11(private val drawerValue: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // 0 is the value the zone setters write after a choice.
        drawerValue.value = 0
    }
}
