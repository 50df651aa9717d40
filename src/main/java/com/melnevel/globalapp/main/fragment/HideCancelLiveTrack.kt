/*
 * Callback that clears the view model flag showing the cancel live-track prompt.
 */
package com.melnevel.globalapp.main.fragment

internal class HideCancelLiveTrack(private val fragment: DeviceManagementFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.isShowCancelLiveTrack = false
    }
}
