/*
 * Wraps one team trace bean with a code and message.
 */
package com.melnevel.globalapp.core

data class GroupTrackResponse(
    val code: Int,
    val message: String,
    val data: GroupTrackTeamBean
)
