/*
 * Groups a UserBaseInfo member with five RangeBase lists, one for each named measure.
 */
package com.melnevel.globalapp.core

data class UserDetailsInfo(
    val member: UserBaseInfo,
    val heartRate: List<RangeBase>,
    val heartRateReserve: List<RangeBase>,
    val power: List<RangeBase>,
    val speed: List<RangeBase>,
    val cad: List<RangeBase>,
)
