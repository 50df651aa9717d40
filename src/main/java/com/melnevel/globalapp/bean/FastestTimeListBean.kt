/*
 * Holds one fastest-time row, and flipping isShareStatus changes its equals and hashCode.
 */
package com.melnevel.globalapp.bean

data class FastestTimeListBean(
    val rideId: Long?,
    val keyLable: String,
    val keyValue: String?,
    val keyTime: String?,
    var isShareStatus: Boolean
)
