/*
 * Pairs a year label with whether that year is currently selected.
 */
package com.melnevel.globalapp.bean

data class YearListBean(var selected:Boolean, var year:String)
