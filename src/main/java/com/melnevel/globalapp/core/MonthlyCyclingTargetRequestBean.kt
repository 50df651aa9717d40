/*
 * Carries the member ID and the month string for a monthly cycling target request.
 */
package com.melnevel.globalapp.core

data class MonthlyCyclingTargetRequestBean(
    val strMemberId: String,
    val MonthTime: String,
)
