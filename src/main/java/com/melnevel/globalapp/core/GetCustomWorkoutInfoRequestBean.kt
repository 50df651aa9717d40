/*
 * Holds a type number defaulting to zero and an optional integer data value.
 */
package com.melnevel.globalapp.core

data class GetCustomWorkoutInfoRequestBean(val type: Int = 0, val data: Int?)
