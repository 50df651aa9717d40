/*
 * Callback that stops all live-tracking handlers, hides the cancel prompt and opens
 * BroadcastActivity.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import com.melnevel.globalapp.broadcast.activity.BroadcastActivity

internal class StopLiveTracksAndOpenBroadcast(
    private val fragment: DeviceManagementFragment
) : () -> Unit {
    override fun invoke() {
        // A null service or list skips stopping, and a null tracking flag counts as not tracking.
        fragment.viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.value
            ?.filter { it.mIsInLiveTracking == true }
            ?.forEach { it.stopLiveTrack() }
        fragment.viewModel.isShowCancelLiveTrack = false
        val intent = Intent(fragment.activity, BroadcastActivity::class.java)
        fragment.startActivity(intent)
    }
}
