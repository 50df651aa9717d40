/*
 * Pairs an integer total with a list of SegmentInfo entries.
 */
package com.melnevel.globalapp.core

data class SegmentInfoWrap(
    val total : Int,
    val items: List<SegmentInfo>
)
