package com.melnevel.globalapp.core

/**
 * isAttention is the only mutable field, so follow state can change in place.
 */
data class CompetitionsActivityUserInfoBean(
    val memberId: Int,
    val avatar: String?,
    val nickName: String?,
    val totalDistance: Double?,//总距离(m)
    var isAttention: Int//是否关注  0：没有    1：已关注 【此数据需要自己维护】
)
