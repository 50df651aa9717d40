/*
 * Holds one segment's summary: distance, optional climb and slope figures, and a collect flag that
 * can be changed in place.
 */
package com.melnevel.globalapp.core

data class SegmentInfo(
    val id: String,
    val title: String?,
    var isCollect: Int,
    val distance: Double,
    val totalAscent: Int?,
    val totalDecline: Int?,
    val avgSlope: Double?,
    val joinTimeIndex: Int?,
    val segmentsNum: Int//参加人数
)
