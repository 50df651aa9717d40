/*
 * Wraps one defaultBackground string as an immutable data value with value equality.
 */
package com.melnevel.globalapp.core

data class WatermarkImage(
    val defaultBackground: String
)
