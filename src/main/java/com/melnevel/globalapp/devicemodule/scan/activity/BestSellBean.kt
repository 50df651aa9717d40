/*
 * One best-selling device entry: a required device name with an optional remark and image string.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

data class BestSellBean(
    val deviceName: String,
    val remark: String?,
    val image: String?
)
