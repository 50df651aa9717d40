/*
 * Wraps a CustomWorkoutBean with an integer code and a message string.
 */
package com.melnevel.globalapp.core

data class CustomWorkoutResponse(
    val code: Int,
    val message: String,
    val data: CustomWorkoutBean
)
