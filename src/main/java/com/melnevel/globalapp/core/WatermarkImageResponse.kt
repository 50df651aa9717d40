/*
 * Carries a code, message and a single WatermarkImage, with code/message naming instead of
 * status/msg.
 */
package com.melnevel.globalapp.core

data class WatermarkImageResponse(
    val code: Int,
    val message: String,
    val data: WatermarkImage
)
