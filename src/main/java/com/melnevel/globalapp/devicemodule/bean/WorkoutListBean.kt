/*
 * Pairs a list of workout entries with a message text and an integer code.
 */
package com.melnevel.globalapp.devicemodule.bean

data class WorkoutListBean(
    val data: List<WorkoutListBeanData>,
    val message: String,
    val code: Int
)
