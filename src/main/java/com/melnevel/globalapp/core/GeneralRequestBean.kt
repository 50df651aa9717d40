/*
 * Carries a single strMemberId string as an immutable request value.
 */
package com.melnevel.globalapp.core

data class GeneralRequestBean(
    val strMemberId: String
)
