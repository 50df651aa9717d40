package com.melnevel.blelib.bean

/**
 * ble协议关联对应的bean
 */
data class BleData(
    val status: Int? = null,
    val memberID: String? = null
)
