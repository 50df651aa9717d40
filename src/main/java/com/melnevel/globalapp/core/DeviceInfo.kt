/*
 * Describes a device by name, images and generation; only nickName may be null.
 */
package com.melnevel.globalapp.core

data class DeviceInfo(
    val name: String,
    val nickName: String? = null,
    val image: String,
    val dfuImage: String,
    val generation: Int,
)
