/*
 * Carries one day's week label, day text and ride count, plus its selection flag.
 */
package com.melnevel.globalapp.bean

data class WeekInfo(val week:String, val day:String, val rideNum:Int, var isSelected:Boolean)
