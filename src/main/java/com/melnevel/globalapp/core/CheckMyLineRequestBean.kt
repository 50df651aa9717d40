/*
 * Wraps a single non-null memberid String, which has no default value.
 */
package com.melnevel.globalapp.core

data class CheckMyLineRequestBean(
    val memberid: String //用户id
)
