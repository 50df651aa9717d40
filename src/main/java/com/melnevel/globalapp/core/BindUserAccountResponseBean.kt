/*
 * Immutable holder pairing an Int status and msg text with a UserInformation payload.
 */
package com.melnevel.globalapp.core

data class BindUserAccountResponseBean(
    /** 打开第三方授权页并帅选好授权账户后提交 是否成功 */
    val status: Int,
    val msg: String,
    val data: UserInformation
)
