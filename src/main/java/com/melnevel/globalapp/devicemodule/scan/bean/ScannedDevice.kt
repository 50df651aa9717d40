/*
 * Holds one device found by a scan as a Serializable data class, with most fields mutable and
 * nullable. Its protobuf device info is kept Base64-encoded in pbData and decoded only when read,
 * so images can be looked up by type.
 */
package com.melnevel.globalapp.devicemodule.scan.bean

import android.util.Base64
import com.melnevel.blelib.bean.DeviceInformation
import java.io.Serializable

data class ScannedDevice(
    var isMainDevice: Boolean = false,
    var isAccessory: Boolean = false,
    var deviceType: DeviceType = DeviceType.CycleComputer,
    val deviceName: String,
    var generation: Int? = null,
    var deviceNickname: String? = null,
    var address: String? = null,
    var rssi: Int? = null,
    var firmwareCode:Int= 0,
    var manufactureData: String? = null,
    val smallImageUrl: String? = null,
    var bigImageUrl: String? = null,
    var dfuImageUrl: String? = null,
    var pbData: String? = null,
    var snNumber: String? = null,
    var connectionMode:Int? = null
):Serializable {

    /**
     * Decodes pbData afresh on every access, with no caching. Returns null when pbData is null,
     * and a malformed payload throws from the decode or the parse.
     */
    val devPbBean :DeviceInformation.DeviceInfo?
        get() = pbData?.let { pb ->
            val bytes = Base64.decode(pb, Base64.DEFAULT)
            DeviceInformation.DeviceInfo.parseFrom(bytes)
    }

    fun getDeviceImage(imageType: DeviceInformation.DeviceImage.ImageType): String? {
        // Takes the first image whose type matches. Returns null when there is no payload or no
        // match. Each call decodes pbData again.
        return devPbBean?.deviceImageList?.firstOrNull { it.imageType == imageType }?.url
    }
}
