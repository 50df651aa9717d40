/*
 * Response envelope pairing a numeric code and message with an InformationUrl payload.
 */
package com.melnevel.globalapp.devicemodule.bean

data class UrlResponse(
    val code: Int,
    val message: String,
    val data: InformationUrl
)
