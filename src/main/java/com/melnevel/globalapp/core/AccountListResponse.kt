/*
 * Response wrapper pairing a code and message with a list of AccountInfo.
 */
package com.melnevel.globalapp.core

data class AccountListResponse(
    val code: Int,
    val message: String,
    val data: List<AccountInfo>
)
