/*
 * Puts a code and message around a non-null SegmentInfoWrap payload.
 */
package com.melnevel.globalapp.core

data class SegmentListResponse(
    val code : Int,
    val message : String,
    val data: SegmentInfoWrap
)
