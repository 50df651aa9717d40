/*
 * Holds one route entry where id, title, createTime and rideDistance are required and the rest
 * default to null.
 */
package com.melnevel.globalapp.core

data class ActivityRouteContent(
    val uuId: String? = null,
    val id: Int,
    val nickName: String? = null,
    val title: String,
    val thumbnail: String? = null,
    val createTime: String,
    val rideDistance: Int
)
