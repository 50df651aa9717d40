/*
 * Zero-argument callback that runs the given fragment's connectDevice, so that method can be
 * passed around as a plain function value.
 */
package com.melnevel.globalapp.main.fragment

internal class ConnectDeviceAction(
    private val fragment: DeviceManagementFragment
) : () -> Unit {
    override fun invoke(): Unit {
        fragment.run { connectDevice() }
    }
}
