/*
 * Callback that hides the connect dialog through the fragment's own flag.
 */
package com.melnevel.globalapp.main.fragment

internal class HideConnectDialog(private val fragment: DeviceManagementFragment) : () -> Unit {
    override fun invoke() {
        fragment.isShowConnectDialog = false
    }
}
