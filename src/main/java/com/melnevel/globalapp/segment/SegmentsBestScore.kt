/*
 * Plain value pairing a member's ride id with its timestamp and total time.
 */
package com.melnevel.globalapp.segment

data class SegmentsBestScore(
    val rideId: Int,
    val timestamp: Long,
    val rideTotalTime: Int,
    val memberId: Int
)
