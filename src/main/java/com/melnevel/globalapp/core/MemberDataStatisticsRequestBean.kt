/*
 * Groups MemberId and Time as strings with Type and DistanceUnit as integers, keeping the
 * capitalised property names.
 */
package com.melnevel.globalapp.core

data class MemberDataStatisticsRequestBean(val MemberId:String, val Time:String,val Type:Int,val DistanceUnit:Int)
