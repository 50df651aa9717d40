/*
 * Immutable value holder for three strings: title, num and id.
 */
package com.melnevel.globalapp.segment

data class RepetitionSegmentBean(
    val title: String,
    val num: String,
    val id: String
)
