/*
 * Wraps the monthly target info with an integer status and a message text.
 */
package com.melnevel.globalapp.core

data class MonthlyCyclingTargetResponse(
    val status: Int,
    val msg: String,
    val data: MonthlyCyclingTargetInfo,
)
