package com.melnevel.blelib.bean

/**
 * ble协议固件升级信息对应的bean
 *
 * @param mcuVersion    MCU版本信息
 * @param bleVersion    BLE版本信息
 * @param firmwareSize    固件大小
 * @param url   固件下载url
 * @param progress  升级进度
 */
data class FirmwareData(
    val mcuVersion: Int? = null,
    val bleVersion: Int? = null,
    val firmwareSize: Int? = null,
    val url: String? = null,
    val progress: Int? = null
)
