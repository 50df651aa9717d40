/*
 * Guards device removal behind Bluetooth being available: if it is off, a prompt offers to turn it
 * on. Otherwise the delete confirmation dialog opens through shared Compose state.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil

class RemoveDeviceClickAction(
    private val fragment: DeviceManagementFragment,
    private val isShowDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The check uses the application context, so it does not depend on the fragment being
        // attached.
        if (!BluetoothUtil.checkBluetoothValid(Utils.getApp())) {
            MaterialDialog(fragment.requireContext()).show {
                title(R.string.prompt)
                message(R.string.turn_on_bluetooth_to_remove_device)
                positiveButton(R.string.turn_on)
                negativeButton(R.string.cancel)
                // This second call attaches BluetoothSettingsDialogCallback as the click handler
                // for the positive button.
                positiveButton(click = BluetoothSettingsDialogCallback(fragment))
            }
        } else {
            isShowDeleteDialog.value = true
        }
    }
}
