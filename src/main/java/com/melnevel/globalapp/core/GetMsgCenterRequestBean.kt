/*
 * Holds a member id string with integer page and lang values.
 */
package com.melnevel.globalapp.core

data class GetMsgCenterRequestBean(
        val memberid: String,
        val page: Int,
        val lang: Int
)
