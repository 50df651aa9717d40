/*
 * Pairs a memberid string with a Long id, the same type as CustomWorkoutItemBean's id.
 */
package com.melnevel.globalapp.core

data class DelCustomWorkoutRequestBean(
    val memberid: String,
    val id: Long
)
