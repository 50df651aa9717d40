/*
 * Runs when a group is ready. It stores the group ID and interval in the handler, then starts
 * tracking, closes both the loading and create dialogs, and opens GroupTrackActivity.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.grouptrack.GroupTrackActivity

class StartGroupTrackAction(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment,
    private val groupId: String,
    private val updateInterval: Int,
    private val isShowLoadingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        handler.saveGroupTrackInformation(groupId, updateInterval)
        handler.startGroupTrack()

        // Both dialogs are cleared before the activity starts, so they are not still shown when
        // the user comes back.
        isShowLoadingDialog.value = false
        fragment.viewModel.isShowCreateGroupTrackDialog = false

        GroupTrackActivity.launch(fragment.requireContext())
    }
}
