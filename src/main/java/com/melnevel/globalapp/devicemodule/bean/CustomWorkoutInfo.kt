package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * 自定义的训练计划
 */
data class CustomWorkoutInfo(
    var id: Long,
    var title: String,
    val img: String? = null,
    var description: String?,
    var totalTime: Int,
    val workoutType: String,
    val workoutDay: String? = null,
    var structure: MutableList<TrainingPhase>,
    val allowDeletion: Boolean, // 是否允许删除该训练计划
) : Serializable
