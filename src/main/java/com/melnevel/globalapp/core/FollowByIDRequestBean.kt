/*
 * Pairs a member id held as a String with the Int id of the user to follow.
 */
package com.melnevel.globalapp.core

data class FollowByIDRequestBean(
    val memberId: String,
    val followUserId: Int
)
