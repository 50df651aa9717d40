/*
 * Maps a pager page index to the address of the device shown on that page.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * 按 pager 下标取设备地址，取不到时返回 ""
 */
internal class DeviceAddressAt(
    private val deviceInformationList: MutableState<MutableList<DeviceBleManagerHandler>?>
) : (Int) -> String {
    override fun invoke(index: Int): String {
        // An out-of-range index, such as 5 in a three-item list, also yields "".
        return deviceInformationList.value
            ?.getOrNull(index)?.deviceInfo?.address ?: ""
    }
}
