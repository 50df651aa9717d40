/*
 * Request body carrying a member id and text, with no user id.
 */
package com.melnevel.globalapp.core

data class AddProblemTxtRequestBean(
    val memberid: String,
    val strcon: String
)
