/*
 * Deprecated listener for a parsed device status message.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.DevStatus

@Deprecated("废弃")
interface DeviceStatusListener{
    fun onReadDeviceStatus(msg: DevStatus.dev_status_msg)
}
