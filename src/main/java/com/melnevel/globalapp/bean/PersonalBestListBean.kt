/*
 * Matches the fastest-time row, except that keyTime here cannot be null.
 */
package com.melnevel.globalapp.bean

data class PersonalBestListBean(
    val rideId: Long?,
    val keyLable: String,
    val keyValue: String?,
    val keyTime: String,
    var isShareStatus: Boolean
)
