/*
 * Same forwarding wrapper: each invoke runs the stored reconnect callback.
 */
package com.melnevel.globalapp.main.fragment

private class DeviceInfoReconnectClick3(
    private val onReconnectClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReconnectClick()
    }
}
