/*
 * Runs as a callable action that asks HomeFragment whether the current device is nearby. The
 * fragment's mainHandler serves as the callback. Depending on the answer, it either starts a
 * reconnect scan or shows one of two explanatory dialogs.
 */
package com.melnevel.globalapp.main.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R

internal class CheckCurrentDeviceAction(private val fragment: HomeFragment) : () -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke() {
        // The !! makes invoke throw if mainHandler is still null, so this action must run only
        // after the fragment has set it.
        val igpBleManagerCallback =  fragment.mainHandler!!
        // A true flag takes priority over type. With false, type 1 shows the device-not-found
        // dialog, type 2 shows the Bluetooth error dialog, and any other type shows nothing.
        fragment.checkCurrentDeviceIsAround(igpBleManagerCallback) { bool, type ->
            if (bool) {
                //开启一次扫描重连
                fragment.mainHandler?.reconnectDeviceAfterDeviceDisconnected()
            } else if (type == 1) {
                MaterialDialog(fragment.requireContext()).show {
                    title(R.string.device_was_not_found)
                    message(text = fragment.getString(R.string.current_device_powered_and_close_phone) +
                            "\n" + fragment.getString(R.string.restarting_device_and_bluetooth)
                    )
                    cornerRadius(5f)
                    positiveButton(R.string.i_know)
                }
            } else if (type == 2) {
                MaterialDialog(fragment.requireContext()).show {
                    title(R.string.phone_bluetooth_error)
                    message(R.string.turn_on_bluetooth_again_connect_device)
                    cornerRadius(5f)
                    positiveButton(R.string.i_know)
                }
            }
        }
    }
}
