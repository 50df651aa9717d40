/*
 * Wraps a list of feedback types with a numeric code and a message.
 */
package com.melnevel.globalapp.core

data class FeedbackTypeResponseBean(
    val code: Int,
    val message: String,
    val data: List<FeedbackTypeBean>
)
