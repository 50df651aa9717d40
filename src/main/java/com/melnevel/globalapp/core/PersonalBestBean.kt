/*
 * One personal best: the ride id, a time string, a type label and a numeric value.
 */
package com.melnevel.globalapp.core

data class PersonalBestBean(
    val rideId: Int,
    val time: String,
    val type: String,
    val value: Double
)
