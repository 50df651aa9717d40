/*
 * Carries a code, a message and a nullable string data value.
 */
package com.melnevel.globalapp.core

data class ShareUrlResponse(
    val code : Int,
    val message : String,
    val data : String?
)
