/*
 * Holds one member's profile fields and ride totals, all numbers stored as Int.
 */
package com.melnevel.globalapp.personal

data class OtherBean(
    val Avatar: String,
    val Follow: Int,
    val MemberId: Int,
    val NickName: String,
    val RideCalorie: Int,
    val RideDistance: Int,
    val RideNum: Int,
    val RideTime: Int,
    val Sex: Int
)
