/*
 * Holds one device's display and connection data. Each time it is read, it decodes the optional
 * Base64 protobuf payload into a device-info message, and image lookups search that message by
 * type.
 */
package com.melnevel.globalapp.devicemodule.scan.model

import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation

data class DetailedDeviceInfo(
        val name: String,
        val nickname: String? = null,
        val image: String,
        val dfuImage: String,
        val generation: Int,
        val address: String,
        val initialConnectStatus: InitialConnectStatus,
        var connectStatus: ConnectStatus,
        var pbData: String?,
        var isAccessory: Boolean = false,
        var connectionMode: Int = 2
) {
    /**
     * Rebuilt on every access: a null pbData gives null, otherwise it is Base64-decoded and
     * parsed, so a malformed payload throws instead of returning null.
     */
    val devPbBean: DeviceInformation.DeviceInfo?
        get() {
            if (pbData != null) {
                val pbByte = android.util.Base64.decode(pbData!!, android.util.Base64.DEFAULT)
                return DeviceInformation.DeviceInfo.parseFrom(pbByte)
            }
            return null
        }

    fun getDeviceImage(imageType: DeviceInformation.DeviceImage.ImageType): String? {
        val devPbBean = devPbBean
        // Returns the first matching image URL, or null when none matches or pbData is null.
        devPbBean?.deviceImageList?.forEach {
            if (imageType == it.imageType) {
                return it.url
            }
        }
        return null
    }
}
