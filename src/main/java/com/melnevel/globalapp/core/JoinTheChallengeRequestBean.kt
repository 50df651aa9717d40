/*
 * Holds two id strings, competitionsActivityId and competitionsActivityGroupId, as one value.
 */
package com.melnevel.globalapp.core

data class JoinTheChallengeRequestBean(
    val competitionsActivityId: String,
    val competitionsActivityGroupId: String
)
