/*
 * Request body asking for one page of a member's route plans.
 */
package com.melnevel.globalapp.core

data class MyRoutePlanListRequestBean(
    val MemberId: String,
    val Page: Int
)
