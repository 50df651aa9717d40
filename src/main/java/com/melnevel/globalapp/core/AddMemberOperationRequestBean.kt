package com.melnevel.globalapp.core

/**
 * {"type":1}
 * type: 1 获取邀请码 2重置邀请码
 * scene:场景   1骑手活动
 */
data class AddMemberOperationRequestBean(
    val type: Int,
    val scene: Int?= null
)
