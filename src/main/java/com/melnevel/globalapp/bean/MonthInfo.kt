/*
 * Pairs display text with a value, plus a mutable selection flag.
 */
package com.melnevel.globalapp.bean

data class MonthInfo(
    val text: String,
    val value: String,
    var isSelected: Boolean
)
