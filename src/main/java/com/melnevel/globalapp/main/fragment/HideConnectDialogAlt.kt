/*
 * Callback that sets the fragment's connect dialog flag to false.
 */
package com.melnevel.globalapp.main.fragment

internal class HideConnectDialogAlt(private val fragment: DeviceManagementFragment) : () -> Unit {
    override fun invoke() {
        fragment.isShowConnectDialog = false
    }
}
