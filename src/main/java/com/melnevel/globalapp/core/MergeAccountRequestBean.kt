/*
 * Holds one main member id and a list of sub member ids.
 */
package com.melnevel.globalapp.core

data class MergeAccountRequestBean(
    val mainMemberId: Int,
    val subMemberIds: List<Int>
)
