/*
 * Carries MemberId and Year as strings, and IsAll and DistanceUnit as integers, so Year is text
 * here rather than Int.
 */
package com.melnevel.globalapp.core

data class PersonalRecordsRequestBean (val MemberId:String,val Year:String,val IsAll:Int,val DistanceUnit:Int)
