/*
 * Response envelope that pairs a numeric code and message with a non-null annual report payload.
 */
package com.melnevel.globalapp.core

data class AnnualReportResponse(
    val code: Int,
    val message: String,
    val data: AnnualReportInfo
)
