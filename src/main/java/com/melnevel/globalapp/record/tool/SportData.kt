/*
 * Groups one activity's samples with its start and pause timestamp lists and running totals, all
 * Serializable.
 */
package com.melnevel.globalapp.record.tool

import java.io.Serializable

/**
 * The lists are changed in place; distance, duration and calories start at zero.
 */
data class SportData(
    val createTime: Long,
    val activityType: ActivityType,
    val points: MutableList<DataBean> = mutableListOf(),
    val startTime: MutableList<Long> = mutableListOf(),
    val pauseTime: MutableList<Long> = mutableListOf(),
    var totalDistance: Double = 0.0,
    var duration: Long = 0,
    var totalCalories: Int = 0,
) : Serializable
