/*
 * Immutable request pairing member-id and time strings with a Double aims value.
 */
package com.melnevel.globalapp.core

data class EditAimsRequestBean(
    val strMemberId: String,
    val strTime: String,
    val aims: Double,
)
