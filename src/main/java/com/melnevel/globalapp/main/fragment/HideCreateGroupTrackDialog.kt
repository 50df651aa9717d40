/*
 * Callback that clears the view model flag for the create group track dialog.
 */
package com.melnevel.globalapp.main.fragment

internal class HideCreateGroupTrackDialog(private val fragment: DeviceManagementFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.isShowCreateGroupTrackDialog = false
    }
}
