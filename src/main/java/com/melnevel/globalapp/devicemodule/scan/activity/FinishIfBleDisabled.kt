/*
 * Finishes the scan activity whenever the shared Bluetooth state reads false.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.runtime.MutableState

inline fun finishIfBleDisabled(activity: DeviceScanActivity, bleStatus: MutableState<Boolean>) {
    if (!bleStatus.value)
        activity.finish()
}
