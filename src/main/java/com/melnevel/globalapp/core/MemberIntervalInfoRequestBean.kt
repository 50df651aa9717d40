/*
 * Groups a member's base info with range lists for five metrics, all of them read-only.
 */
package com.melnevel.globalapp.core

data class MemberIntervalInfoRequestBean(
    val member: UserRequestBaseInfo,
    val heartRate: List<RangeBase>,
    val heartRateReserve: List<RangeBase>,
    val power: List<RangeBase>,
    val speed: List<RangeBase>,
    val cad: List<RangeBase>
)
