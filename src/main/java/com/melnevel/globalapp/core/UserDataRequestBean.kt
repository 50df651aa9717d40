/*
 * Groups user profile values into one immutable object whose capitalised property names are kept
 * as written; BirthDate and both interval fields are strings, the rest Int.
 */
package com.melnevel.globalapp.core

data class UserDataRequestBean(
    val BirthDate: String,
    val Country: Int,
    val Ftp: Int,
    val Gender: Int,
    val Height: Int,
    val LTHR: Int,
    val MHR: Int,
    val MHRInterval: String,
    val NickName: String,
    val PowerInterval: String,
    val Weight: Int
)
