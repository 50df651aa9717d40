/*
 * Only content and activityRouteContent are optional, defaulting to null when omitted.
 */
package com.melnevel.globalapp.core

data class Letter(
    val id: Int,
    val sendMemberId: Int,
    val type: Int,
    val content: String? = null,
    val activityRouteContent: ActivityRouteContent? = null,
    val sendTime: String,
    val sendTimestamp: Long
)
