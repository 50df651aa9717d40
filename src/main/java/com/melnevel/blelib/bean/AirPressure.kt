package com.melnevel.blelib.bean

/**
 * ble协议气压对应的bean
 *
 * @param airPressure  气压
 */
data class AirPressure(
    val airPressure: Int
)
