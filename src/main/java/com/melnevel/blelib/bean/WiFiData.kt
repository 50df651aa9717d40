/*
 * Holds Wi-Fi network fields, all nullable and defaulting to null.
 */
package com.melnevel.blelib.bean

data class WiFiData(
    val status: Int? = null,
    val ssid: String? = null,
    val password: String? = null,
    val openStatus: Int? = null,
    val signal_strength: Int? = null
)
