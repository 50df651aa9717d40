/*
 * Action bound to one fixed ride mode: stores it on the handler, then collapses expand.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

class SetRideModeAction(
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val mode: Config.mode_msg,
    private val expand: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Each option needs its own instance, since mode is fixed at construction.
        deviceBleManagerHandler.rideModel = mode
        expand.value = false
    }
}
