/*
 * Describes one custom workout; Serializable, so Java serialization can write it whole to a byte
 * stream.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class CustomWorkoutItemBean(
        val id: Long,
        val title: String,
        val totalTime: Int,                 //  总的时间
        val workoutType: String,
        val createTimestamp: Long
) : Serializable
