package com.melnevel.blelib.bean

/**
 * 用户配置信息
 */
data class UserConfigBean(
    val sex: Int,
    val weight: Int,
    val age: Int,
    val height: Int,
    val wheelDia: Int,
    val bikeWeight: Int,
    val timeZone: Int,
    val memberId: String,
)
