/*
 * Pairs an integer status and msg text with one UserInformation object in data rather than a list.
 */
package com.melnevel.globalapp.core

data class ResetPasswordResponseBean(val status:Int,
                                     val msg:String,
                                     val data: UserInformation)
