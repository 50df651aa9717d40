/*
 * Callback that hides the progress dialog by clearing the fragment's flag.
 */
package com.melnevel.globalapp.main.fragment

internal class HideProgressDialog(private val fragment: DeviceManagementFragment) : () -> Unit {
    override fun invoke() {
        fragment.isShowProgressDialog = false
    }
}
