/*
 * Zero-argument action that starts a device state refresh without blocking its caller.
 */
package com.melnevel.globalapp.main.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches [DeviceManagementFragment.refreshDeviceState] in [scope]. */
class LaunchDeviceStateRefresh(
    private val scope: CoroutineScope,
    private val fragment: DeviceManagementFragment,
) : () -> Unit {
    override fun invoke() {
        // Returns at once; cancelling scope also cancels the refresh it launched.
        scope.launch { fragment.refreshDeviceState() }
    }
}
