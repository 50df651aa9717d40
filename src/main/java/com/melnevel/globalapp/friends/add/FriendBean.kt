/*
 * Serializable record for one search result, in which isAttention is the only mutable field.
 */
package com.melnevel.globalapp.friends.add

import java.io.Serializable

data class FriendBean(
    val Attention: Int,
    val Avatar: String,
    val Fan: Int,
    val MemberId: Int,
    val NickName: String,
    val TotalRideDistance: Int,
    var isAttention: Int
) : Serializable
