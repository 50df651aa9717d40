/*
 * Pairs a url string with a code string in one value object.
 */
package com.melnevel.globalapp.core

data class YearData(val url: String, val code: String)
