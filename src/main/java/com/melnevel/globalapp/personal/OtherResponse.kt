/*
 * Wraps an OtherBean payload with a status code and message text.
 */
package com.melnevel.globalapp.personal

data class OtherResponse(
    val data: OtherBean,
    val msg: String,
    val status: Int
)
