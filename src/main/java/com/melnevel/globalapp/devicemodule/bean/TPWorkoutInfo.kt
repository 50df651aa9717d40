/*
 * Serializable workout summary entry; every field except Id may be null.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class TPWorkoutInfo(var Id: Long, val WorkoutType: String?, var Title: String?, val WorkoutDay: String?) : Serializable
