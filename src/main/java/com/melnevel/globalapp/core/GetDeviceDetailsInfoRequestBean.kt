/*
 * Holds a required devName, optional manufactureData, and devappver defaulting to zero.
 */
package com.melnevel.globalapp.core

data class GetDeviceDetailsInfoRequestBean(
 val manufactureData: String? = null,
    val devName: String,
    val devappver: Int = 0
)
