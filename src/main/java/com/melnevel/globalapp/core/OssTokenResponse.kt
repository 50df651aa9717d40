/*
 * Response carrying a status code and message, plus a non-null OssTokenInfo payload.
 */
package com.melnevel.globalapp.core

data class OssTokenResponse(
    val code: Int,
    val message: String,
    val data: OssTokenInfo
)
