package com.melnevel.globalapp.core

import java.io.Serializable

data class TopFiveBean(
    val MemberAvatar: String,
    val MemberId: Int,
    val MemberName: String,
    val Num: Int,
    val RideDistance: Int,
    val isMe: Int
) : Serializable
