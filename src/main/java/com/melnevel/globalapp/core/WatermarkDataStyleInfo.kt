/*
 * Pairs an image resource id with a mutable selection flag that starts false.
 */
package com.melnevel.globalapp.core

data class WatermarkDataStyleInfo(val imgResId: Int, var isSelected: Boolean = false)
