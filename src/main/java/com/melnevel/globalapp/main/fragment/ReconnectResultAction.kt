/*
 * Handles the outcome of a reconnect attempt. On success it passes the handler back to the
 * fragment's reconnectDevice; on failure it shows an explanatory dialog chosen by type.
 */
package com.melnevel.globalapp.main.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class ReconnectResultAction(
    private val fragment: DeviceManagementFragment,
    private val indexedBleManagerHandler: DeviceBleManagerHandler
) : (Boolean, Int) -> Unit {
    /**
     * type is read only on failure. Going by the dialog texts, 1 means the device was not found
     * and 2 a phone Bluetooth error; any other value shows nothing.
     */
    override fun invoke(success: Boolean, type: Int): Unit {
        if (success) {
            fragment.run { reconnectDevice(indexedBleManagerHandler) }
        } else when (type) {
            1 -> MaterialDialog(fragment.requireContext()).show {
                // Puts the fragment in scope so getString resolves against it, while title,
                // message and the buttons still bind to the enclosing dialog.
                fragment.run {
                    title(R.string.device_was_not_found)
                    // The two message strings are joined by a newline, so they appear on separate
                    // lines.
                    message(text = getString(R.string.current_device_powered_and_close_phone) + "\n" + getString(R.string.restarting_device_and_bluetooth))
                    cornerRadius(5f)
                    positiveButton(R.string.i_know)
                }
            }

            2 -> MaterialDialog(fragment.requireContext()).show {
                title(R.string.phone_bluetooth_error)
                message(R.string.turn_on_bluetooth_again_connect_device)
                cornerRadius(5f)
                positiveButton(R.string.i_know)
            }
        }
    }
}
