/*
 * Holds the total count together with the list of message center entries.
 */
package com.melnevel.globalapp.core

data class MsgCenterInfo(
    val total: Int,                   // 条数
    val items: List<MsgCenterBean>    // 内容
)
