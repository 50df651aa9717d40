/*
 * Carries an Int status, a message and a list of GuidInfo entries.
 */
package com.melnevel.globalapp.core

data class GuidInfoResponse(
    val status: Int,
    val msg: String,
    val data: List<GuidInfo>
)
