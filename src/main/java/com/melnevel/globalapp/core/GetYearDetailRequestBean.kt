/*
 * Pairs a string memberid with an integer year as one read-only value.
 */
package com.melnevel.globalapp.core

data class GetYearDetailRequestBean(val memberid:String,val year:Int)
