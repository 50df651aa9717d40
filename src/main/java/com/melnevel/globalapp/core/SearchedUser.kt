package com.melnevel.globalapp.core

/**查询的用户 */
data class SearchedUser(
    val memberId: Int,
    val nickName: String,
    val avatar: String,
    val totalRideDistance: Int,
    val totalRideNum: Int,
    val gender: Int,
    var isAttention: Int? = null
)
