/*
 * Describes one member account; only isSelected is mutable, defaulting to false.
 */
package com.melnevel.globalapp.core

data class AccountInfo(
    val memberId: Int,
    val nickName: String,
    val avatar: String,
    val account: String?,
    val activityCount: Int,
    var isSelected: Boolean = false
)
