/*
 * Pairs a member id string with an integer userid; equality compares both.
 */
package com.melnevel.globalapp.core

data class GetOtherInformationRequestBean (
        val memberid: String,
        val userid: Int
)
