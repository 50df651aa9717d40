/*
 * Immutable request body holding a member ID string and an integer lang.
 */
package com.melnevel.globalapp.core

data class GetRecentTrainingRequestBean(
    val strMemberId: String,
    val lang: Int,
)
