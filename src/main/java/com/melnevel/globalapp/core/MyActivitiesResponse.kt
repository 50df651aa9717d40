/*
 * Response model for one competition activity entry: title, image, participant count, status,
 * start and end time strings, and new members' avatars.
 */
package com.melnevel.globalapp.core

data class MyActivitiesResponse(

    val competitionsActivityId: String,
    val title: String?,
    val imageUrl: String?,
    /**
     * 人数
     */
    val currentNumber: String?,
    val status: Int?,

    val strCompetitionsStartTime: String?,
    val strCompetitionsEndTime: String?,

    val newMemberAvatar: List<String>?
)
