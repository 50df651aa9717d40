/*
 * Holds a status, a message and a list of activity lap beans.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.ActivityLapBean

data class RideActivityLapsResponse(
    val status: Int,
    val msg: String,
    val data: List<ActivityLapBean>
)
