/*
 * One member's coordinates, id, nickname, avatar, update time and timestamp, direction and self
 * flag.
 */
package com.melnevel.globalapp.core

data class GroupTrackResponseBean(
    val lat: Double,
    val lng: Double,
    val memberId: Int,
    val nickName: String,
    val avatar: String,
    val updateTime: String,
    val updateTimestamp: Long,
    val direction: Int,
    val isOneself: Boolean
)
