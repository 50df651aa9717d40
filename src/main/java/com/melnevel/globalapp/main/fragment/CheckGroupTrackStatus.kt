/*
 * Checks a device's live status before it joins a group ride, then joins through the fragment's
 * view model and opens the group track screen. The function awaits one status read, and rejects an
 * idle cycling state or a GPS fix of exactly 0,0 with the same toast. Otherwise it passes the
 * position and course to joinGroup, along with success and error callbacks.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.Toast

import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.grouptrack.GroupTrackActivity

suspend fun checkGroupTrackStatus(
    fragment: DeviceManagementFragment,
    handler: DeviceBleManagerHandler
) {
    val status = handler.manager?.readDeviceStatus()?.await()
    when {
        // The first matching branch wins, so an idle device gets the toast even when its GPS is
        // also empty.
        status?.devCyclingStatusMsg?.let { it.devCyclingStatus == DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE } == true -> {
            Toast.makeText(
                fragment.requireContext(),
                fragment.context?.getString(R.string.prerequisite_needed),
                Toast.LENGTH_SHORT
            ).show()
        }

        status?.devGpsMsg?.let { it.latitude == 0.0 && it.longitude == 0.0 } == true -> {
            Toast.makeText(
                fragment.requireContext(),
                fragment.context?.getString(R.string.prerequisite_needed),
                Toast.LENGTH_SHORT
            ).show()
        }

        else -> {
            fragment.viewModel.joinGroup(
                LocalCacheManager.instance.getGroupID(),
                status!!.devGpsMsg.latitude,
                status.devGpsMsg.longitude,
                status.rtDataMsg.course,
                {
                    // Group tracking is started on the handler before the activity is launched.
                    handler.startGroupTrack()
                    GroupTrackActivity.launch(fragment.requireContext())
                },
                { code: Int, message: String ->
                    when (code) {
                        5200 -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        5201 -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
        }
    }


}
