/*
 * Groups an integer status, a text message and an AccountInfo payload, all non-null.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.AccountInfo

data class GetAccountInfoResponseBean(
        val status: Int,
        val msg: String,
        val data: AccountInfo
)
