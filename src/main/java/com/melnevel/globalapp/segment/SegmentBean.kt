/*
 * Immutable segment record whose generated equals, hashCode and copy cover every constructor
 * field.
 */
package com.melnevel.globalapp.segment

/**
 * Only avgSlope, description, totalAscent and totalDecline accept null; all other fields are
 * required.
 */
data class SegmentBean(
    val avgSlope: Double?,
    val description: String?,
    val distance: Double,
    val endPosLat: Double,
    val endPosLon: Double,
    val exerciseType: Int,
    val roadSurfaceStatus: Int,
    val segmentInfo: SegmentInfo,
    val segmentsType: Int,
    val startPosLat: Double,
    val startPosLon: Double,
    val title: String,
    val totalAscent: Int?,
    val totalDecline: Int?
)
