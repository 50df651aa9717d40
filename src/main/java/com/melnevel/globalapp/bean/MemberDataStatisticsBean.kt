/*
 * Groups chart points, member totals and a string-to-string record map, with a type field that can
 * be reassigned.
 */
package com.melnevel.globalapp.bean

data class MemberDataStatisticsBean(
    val axis: List<AxisBean>,
    val totalMember: TotalMemberBean,
    val memberRecordList: Map<String, String>,
    var type: Int
) {
    /**
     * Each chart point pairs a time and alias with a Float value.
     */
    data class AxisBean(
        val time: String,
        val alias: String,
        val value: Float
    )

    data class TotalMemberBean(
        val totalRideActivityCount: Int,
        val totalRideDistance: Double,
        val totalMovingTime: Int,
        val avgSpeed: Double
    )
}
