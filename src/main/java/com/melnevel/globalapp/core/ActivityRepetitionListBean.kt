/*
 * Holds one ride record in which isSelect alone can change, distance and total time are strings,
 * and moving time is an Int.
 */
package com.melnevel.globalapp.core

data class ActivityRepetitionListBean(
    var isSelect: Boolean = false,
    val rideId: String,
    val title: String,
    val rideDistance: String, //骑行距离
    val movingTime: Int,  //运动时间
    val totalTime: String,  //总时间
    val startTime: String,
    val status: Int,
    val exerciseType: String,
    val thumbnail: String,
    val avgSpeed: Double
)
