/*
 * Groups an integer status, a text message and an AccountBindingInformation payload, all non-null.
 */
package com.melnevel.globalapp.core

data class GetAccountBindingInformationResponseBean (
        val status: Int,
        val msg: String,
        val data: AccountBindingInformation
)
