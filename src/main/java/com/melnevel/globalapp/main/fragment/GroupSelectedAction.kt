/*
 * Callback for a chosen group: it stops with a toast unless the BLE manager is ready, then in a
 * coroutine reads the device status and either shows a prerequisite toast or shows the loading
 * dialog and asks the view model to join with the device's latitude, longitude and course.
 * StartGroupTrackAction and GroupTrackErrorHandler are built here and passed to joinGroup, both
 * sharing the same isShowLoadingDialog state.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 选择队伍后的回调。
 * 先通过 isReady 判断 BLE 连接状态；已连接后才读取设备状态和位置，然后发起入队请求。
 */
internal class GroupSelectedAction(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment,
    private val view: ComposeView,
    private val scope: CoroutineScope,
    private val isShowLoadingDialog: MutableState<Boolean>,
) : (String, Int) -> Unit {
    override fun invoke(groupID: String, updateInterval: Int) {
        // A null manager counts as not ready, because the safe call gives null and null is not
        // true.
        if (handler.manager?.isReady != true) {
            Toast.makeText(
                fragment.requireContext(),
                view.context.getString(R.string.connect_first),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        scope.launch {
            // Exceptions from reading the status, or from the !! on a null status, are caught, the
            // loading dialog is cleared, and no toast is shown.
            runCatching {
                val devStatusMsg = handler.manager?.readDeviceStatus()?.await()
                // A free cycling status blocks joining; a null status message fails this check and
                // the GPS check, so it reaches the !! below.
                if (devStatusMsg?.devCyclingStatusMsg?.devCyclingStatus == DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE) {
                    Toast.makeText(
                        fragment.requireContext(),
                        view.context.getString(R.string.prerequisite_needed),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (devStatusMsg?.devGpsMsg?.latitude == .0 && devStatusMsg.devGpsMsg?.longitude == .0) {
                    // Reached only when latitude and longitude are both exactly 0.0; a single zero
                    // coordinate passes.
                    Toast.makeText(
                        fragment.requireContext(),
                        view.context.getString(R.string.prerequisite_needed),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Set before joinGroup; the same MutableState is passed to both callbacks
                    // below.
                    isShowLoadingDialog.value = true
                    fragment.viewModel.joinGroup(
                        groupID,
                        devStatusMsg!!.devGpsMsg.latitude,
                        devStatusMsg.devGpsMsg.longitude,
                        devStatusMsg.rtDataMsg.course,
                        StartGroupTrackAction(handler, fragment, groupID, updateInterval, isShowLoadingDialog),
                        GroupTrackErrorHandler(fragment, view, isShowLoadingDialog)
                    )
                }
            }.onFailure {
                isShowLoadingDialog.value = false
            }
        }
    }
}
