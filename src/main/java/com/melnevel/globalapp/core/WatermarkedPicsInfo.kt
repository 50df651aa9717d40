/*
 * Holds an optional background string and a mutable selection flag, unselected by default.
 */
package com.melnevel.globalapp.core

data class WatermarkedPicsInfo(
    val defaultBackground: String? = null,
    var isSelected: Boolean = false
)
