/*
 * Groups three strings, name, manufactureData and id; equality compares all three together.
 */
package com.melnevel.globalapp.core

data class DeviceBindingInfo(
    val name:String,
    val manufactureData:String,
    val id:String
)
