/*
 * Pairs the message center content with a response code and prompt message, and implements
 * Serializable.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class MsgCenterResponseBean(
    val code: Int,
    val message: String, // 提示信息
    val data: MsgCenterInfo// 内容对象
) : Serializable
