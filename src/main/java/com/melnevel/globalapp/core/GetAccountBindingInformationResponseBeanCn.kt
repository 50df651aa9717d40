/*
 * Wraps AccountBindingInformationCn data under status and msg rather than code and message.
 */
package com.melnevel.globalapp.core

data class GetAccountBindingInformationResponseBeanCn(
    val status: Int,
    val msg: String,
    val data: AccountBindingInformationCn
)
