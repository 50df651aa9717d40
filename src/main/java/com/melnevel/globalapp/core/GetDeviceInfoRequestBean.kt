/*
 * Pairs a required name with manufactureData, which defaults to null.
 */
package com.melnevel.globalapp.core

data class GetDeviceInfoRequestBean(
    val manufactureData: String? = null,
    val name: String
)
