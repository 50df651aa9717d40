/*
 * Deprecated workout-file send callback: progress by sent size, error code, finish.
 */
package com.melnevel.blelib

@Deprecated("废弃")
interface SendWorkoutProgressListener {
    fun onProgressChange(workoutID: Long, sendSize: Long)
    fun onError(code: Byte)
    fun onFinish(workoutID: Long)
}
