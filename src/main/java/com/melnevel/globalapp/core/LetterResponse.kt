/*
 * Pairs a response code and message with one member's letter overview.
 */
package com.melnevel.globalapp.core

import androidx.annotation.Keep

@Keep
data class LetterResponse (
    val code : Int, //响应码
    val message : String, //提示信息
    val data: LetterOverview, //会员私信信息
)
