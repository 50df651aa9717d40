/*
 * Immutable data class pairing an integer code and message with a UserDetailsInfo.
 */
package com.melnevel.globalapp.core

    data class MemberIntervalInfoResponseBean(
        val code: Int,
        val message: String,
        val data: UserDetailsInfo)
