/*
 * Builds the connect bottom dialog for the view model's currently activated device, stores it on
 * the activity and shows it; it does nothing when no device is activated.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.devicemodule.scan.model.InitialConnectStatus
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog

inline fun showConnectDialog(activity: DeviceScanActivity) {
    activity.viewModel.currentActivatedDeviceResult?.let {
        activity.connectDeviceBottomDialog = ConnectDeviceBottomDialog.newInstance(
            when (it.initialConnectStatus) {
                // Maps each initial connect status to the dialog's numeric type: Normal 1,
                // Reconnect 2, NeedReBond 3 and DFU 4. The when expression has no else branch, so
                // every status must be listed.
                InitialConnectStatus.Normal -> 1
                InitialConnectStatus.Reconnect -> 2
                InitialConnectStatus.NeedReBond -> 3
                InitialConnectStatus.DFU -> 4
            },
            it.name,
            it.nickname,
            if (it.initialConnectStatus == InitialConnectStatus.DFU) it.dfuImage else it.image,
            it.getDeviceImage(DeviceInformation.DeviceImage.ImageType.UNBINDING_ANIMATION)
        )
        // The listener gets the same device info, so its connect actions target this device.
        activity.connectDeviceBottomDialog?.listener = ConnectDialogListener(activity, it)
        // The stored reference lets the listener's onClickYes change the dialog's status later.
        activity.connectDeviceBottomDialog?.show(activity.supportFragmentManager, "")
    }
}
