/*
 * Dialog callback that ignores its dialog and asks the hosting MainActivity to check whether
 * Bluetooth or GPS is off. It does nothing when the fragment has no activity.
 */
package com.melnevel.globalapp.main.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.main.MainActivity

internal class CheckBluetoothGpsAction(
    private val fragment: DeviceManagementFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog): Unit {
        fragment.run { activity }?.let {
            (it as MainActivity?)!!.checkBluetoothOrGpsNotEnable()
        }
    }
}
