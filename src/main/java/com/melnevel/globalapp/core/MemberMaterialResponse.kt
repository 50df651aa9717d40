package com.melnevel.globalapp.core

/**
 * 用户资料响应
 */
data class MemberMaterialResponse(
    val code: Int,
    val message: String,
    val data: MemberMaterial
)
