/*
 * Click callback that passes the one device handler it captured to the fragment's reconnect
 * method.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class ReconnectClick(private val fragment: DeviceManagementFragment, private val handler: DeviceBleManagerHandler) : () -> Unit {
    override fun invoke() {
        fragment.onReconnectClick(handler)
    }
}
