/*
 * Groups one segment's detail fields into a data class with read-only properties: distance, slope,
 * ascent and decline, integer type and status codes, a file path, a title, and score lists and
 * records.
 */
package com.melnevel.globalapp.segment

data class SegmentDetailBean(
    val avgSlope: Double,
    val distance: Double,
    val exerciseType: Int,
    val filePath: String,
    val isCollect: Int,
    val myComparisonScore: List<SegmentsBestScore>,
    val roadSurfaceStatus: Int,
    val segmentGroupMemberNum: List<SegmentRankBrief>,
    val segmentsFinishCount: Int,
    val segmentsNum: Int,
    val segmentsType: Int,
    val title: String,
    val topThreeScore: List<SegmentRecord>,
    val myRankingScore: SegmentRecord,
    val totalAscent: Int,
    val totalDecline: Int,
    val segmentsBestScore: SegmentsBestScore
)
