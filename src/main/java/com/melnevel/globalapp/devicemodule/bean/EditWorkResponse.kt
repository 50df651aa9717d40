/*
 * Response envelope whose data, carrying the workoutId, may be null.
 */
package com.melnevel.globalapp.devicemodule.bean

data class EditWorkResponse(val code: Int, val message: String, val data: EditWorkResponseBean?)
