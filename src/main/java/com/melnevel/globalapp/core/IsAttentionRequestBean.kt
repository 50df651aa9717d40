/*
 * Pairs a string memberid with an integer userId, so the two identifiers use different types.
 */
package com.melnevel.globalapp.core

data class IsAttentionRequestBean(val memberid:String,val userId:Int)
