/*
 * Holds one member's profile and ride totals. Only Status can be changed after construction, and
 * instances are java.io.Serializable.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class AttentionFriendBean(
    val Avatar: String,
    val Follower: Int,//粉丝数
    val Following: Int,//关注数
    val MemberId: String,
    val NickName: String,
    val RideDistance: Int,//骑行总距离
    var Status: Int
):Serializable
