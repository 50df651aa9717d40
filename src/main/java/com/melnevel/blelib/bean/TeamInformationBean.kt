package com.melnevel.blelib.bean

/**
 * 队伍成员信息
 */
data class TeamInformationBean(
    val nick_name: String,
    val latitude: Double,
    val longitude: Double,
    val status: Int
)
