/*
 * Describes one listed member by id, nickname, avatar, ride distance, status, following, follower
 * and gender values.
 */
package com.melnevel.globalapp.core

data class FollowingItem(
    val memberId: Int,
    val nickName: String,
    val avatar: String,
    val rideDistance: Int,
    val status: Int,
    val following: Int,
    val follower: Int,
    val gender: Int,
)
