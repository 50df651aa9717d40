/*
 * Carries an Int code, a message and a data Int that may be null.
 */
package com.melnevel.globalapp.core

data class IntCommonResponse(
    val code: Int,
    val message: String,
    val data: Int?
)
