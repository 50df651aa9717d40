/*
 * Pairs a device name with its manufacture data, both strings.
 */
package com.melnevel.globalapp.core

data class GetUpdateRepairToolRequestBean(
    val devName:String,
    val manufactureData:String
)
