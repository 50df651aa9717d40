/*
 * Immutable request body pairing a member ID string with an integer Num.
 */
package com.melnevel.globalapp.core

data class GetGuidRequestBean(
    val MemberId: String,
    val Num: Int,
)
