/*
 * Answers the Bluetooth prompt's button by asking the host MainActivity to check Bluetooth or GPS;
 * nothing happens once the fragment has no activity.
 */
package com.melnevel.globalapp.main.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.main.MainActivity

class BluetoothSettingsDialogCallback(private val fragment: DeviceManagementFragment) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment.activity?.let { activity ->
            (activity as MainActivity).checkBluetoothOrGpsNotEnable()
        }
    }
}
