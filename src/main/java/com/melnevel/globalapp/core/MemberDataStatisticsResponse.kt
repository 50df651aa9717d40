/*
 * Wraps the member data statistics with a response code and a message.
 */
package com.melnevel.globalapp.core

import androidx.annotation.Keep
import com.melnevel.globalapp.bean.MemberDataStatisticsBean

@Keep
data class MemberDataStatisticsResponse(
    val code : Int,
    val message :String,
    val data : MemberDataStatisticsBean
)
