package com.melnevel.blelib.bean

/**
 * The workout file on the device that sendUseWorkout makes the current one.
 */
data class WorkoutFileData(
    val id: Long,
    val name: String = "",
    val fileType: Training.TRAINING_FILE_TYPE,
)
