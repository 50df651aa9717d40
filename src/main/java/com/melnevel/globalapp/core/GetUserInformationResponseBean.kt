/*
 * Holds a reply's code, message and the returned user information.
 */
package com.melnevel.globalapp.core

data class GetUserInformationResponseBean(
    val code:Int,
    val message:String,
    val data:UserInformation
)
