/*
 * Joins a group track from shared information. It saves that information as the group ID on the
 * BLE handler and starts tracking, then clears the create-group dialog flag and opens the
 * group-track screen.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.grouptrack.GroupTrackActivity

class JumpToGroupTrackAction(
    private val activity: MainActivity,
    private val groupTrackInformation: String,
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.igpDeviceService?.let { service ->
            val handler = service.mainBleManagerHandler
            handler?.let { manager ->
                // A group joined from a link has no chosen interval: the handler's default, 5 s.
                manager.saveGroupTrackInformation(groupID = groupTrackInformation, interval = 5)

                manager.startGroupTrack()
            }
        }

        // These steps run even when no service or handler exists.
        activity.viewModel.isShowCreateGroupTrackDialog = false
        GroupTrackActivity.launch(activity)
    }
}
