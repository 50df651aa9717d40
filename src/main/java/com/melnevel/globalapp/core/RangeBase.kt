/*
 * Holds an id with start and end Ints; only end can change after construction.
 */
package com.melnevel.globalapp.core

data class RangeBase(val id : Int, val start : Int, var end : Int)
