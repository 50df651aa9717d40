/*
 * Request body carrying a member id, an integer user id and text.
 */
package com.melnevel.globalapp.core

data class AddLetterTxtRequestBean(
    val memberid: String,
    val userId: Int,
    val strcon: String
)
