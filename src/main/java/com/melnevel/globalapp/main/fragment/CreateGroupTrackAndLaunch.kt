/*
 * Callback taking a group ID: it saves the ID with the update interval on the device handler,
 * starts group tracking, closes the loading and create dialogs, then opens GroupTrackActivity.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.grouptrack.GroupTrackActivity

internal class CreateGroupTrackAndLaunch(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment,
    private val updateInterval: Int,
    private val isShowLoadingDialog: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(groupID: String) {
        handler.saveGroupTrackInformation(groupID, updateInterval)
        handler.startGroupTrack()
        isShowLoadingDialog.value = false
        fragment.viewModel.isShowCreateGroupTrackDialog = false
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        GroupTrackActivity.launch(fragment.requireContext())
    }
}
