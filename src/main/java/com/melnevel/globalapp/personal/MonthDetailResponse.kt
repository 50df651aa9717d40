/*
 * Holds the server reply: the month's ride records, message and status code.
 */
package com.melnevel.globalapp.personal

data class MonthDetailResponse (
    val data: List<MonthDetailBean>,
    val msg: String,
    val status: Int,
)
