/*
 * A no-argument callback that hands the shared drawer state and -1 to setDrawerValue.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.runtime.MutableState

internal class OpenFtpPicker(private val drawerValueDelegate: MutableState<Int>) : Function0<Unit> {
    override operator fun invoke() {

        setDrawerValue(drawerValueDelegate, -1)
    }
}
