/*
 * Response envelope holding a numeric code, a message and a required CustomWorkoutInfo payload.
 */
package com.melnevel.globalapp.devicemodule.bean

data class CustomWorkoutInfoResponse(val code: Int, val message: String, val data: CustomWorkoutInfo)
