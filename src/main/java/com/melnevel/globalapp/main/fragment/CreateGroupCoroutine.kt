/*
 * Checks the device's state before creating a group, and then either shows a prerequisite toast or
 * starts creation with the loading dialog open. CreateGroupLauncher runs it inside a coroutine. It
 * reads the device status over BLE and requires both a non-free cycling status and a GPS fix. It
 * then hands the group name, position and course to the view model with a success callback and a
 * failure callback. Both callbacks receive the same isShowLoadingDialog state so they can close
 * the dialog later.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

class CreateGroupCoroutine(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment,
    private val view: ComposeView,
    private val groupNickname: String,
    private val isShowLoadingDialog: MutableState<Boolean>,
    private val updateInterval: Int
) {
    suspend fun run() {
        try {
            // A null manager gives a null status, which falls to the else branch; the `!!` below
            // then throws, and the generic catch shows the prerequisite toast.
            val devStatus = handler.manager?.readDeviceStatus()?.await()
            when (devStatus?.devCyclingStatusMsg?.devCyclingStatus) {
                DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE -> Toast.makeText(
                    fragment.requireContext(),
                    view.context.getString(R.string.prerequisite_needed),
                    Toast.LENGTH_SHORT
                ).show()

                else -> {
                    // Only an exact 0.0 for both coordinates counts as no fix; for example,
                    // latitude 0.0 with longitude 12.5 proceeds to creation.
                    if ((devStatus?.devGpsMsg?.latitude == 0.0 && devStatus.devGpsMsg.longitude == 0.0)) {
                        Toast.makeText(
                            fragment.requireContext(),
                            view.context.getString(R.string.prerequisite_needed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The dialog opens before the request, so each exit path has to close it:
                        // the callbacks on completion, or the catch blocks here.
                        isShowLoadingDialog.value = true
                        fragment.viewModel.createGroup(
                            groupNickname,
                            devStatus!!.devGpsMsg.latitude,
                            devStatus.devGpsMsg.longitude,
                            devStatus.rtDataMsg.course,
                            CreateGroupTrackAndLaunch(
                                handler = handler,
                                fragment = fragment,
                                updateInterval = updateInterval,
                                isShowLoadingDialog = isShowLoadingDialog
                            ),
                            ShowNetworkErrorToast(
                                fragment = fragment,
                                view = view,
                                isShowLoadingDialog = isShowLoadingDialog
                            )
                        )
                    }
                }
            }
        } catch (cancellation: CancellationException) {
            // The dialog is closed, and cancellation is rethrown so the surrounding coroutine
            // still ends as cancelled instead of being swallowed by the catch below.
            isShowLoadingDialog.value = false
            throw cancellation
        } catch (throwable: Throwable) {
            // Failures while reading the device status or creating the group close the loading
            // dialog and show the prerequisite message
            isShowLoadingDialog.value = false
            Toast.makeText(
                view.context,
                view.context.getString(R.string.prerequisite_needed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
