/*
 * Holds just the Long workoutId returned inside EditWorkResponse data.
 */
package com.melnevel.globalapp.devicemodule.bean

data class EditWorkResponseBean(val workoutId: Long)
