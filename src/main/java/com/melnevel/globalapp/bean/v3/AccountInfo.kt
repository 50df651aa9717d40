package com.melnevel.globalapp.bean.v3

/**
 * The old account-info reply: for each of e-mail, QQ and Weibo, 1 when the account has it bound
 * and 0 when not. (core.AccountInfo is another bean: one account of a merge list.)
 */
data class AccountInfo(
    val email: Int,
    val QQ: Int,
    val weibo: Int
)
