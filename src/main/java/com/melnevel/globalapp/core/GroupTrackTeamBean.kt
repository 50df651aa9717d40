/*
 * A team trace's id, name and list of member locations.
 */
package com.melnevel.globalapp.core

data class GroupTrackTeamBean(
    val teamTraceId: String,
    val teamTraceName: String,
    val teamTraceMemberLocationList: List<GroupTrackResponseBean>
)
