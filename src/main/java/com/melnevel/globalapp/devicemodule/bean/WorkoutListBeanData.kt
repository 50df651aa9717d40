/*
 * Immutable holder for one workout list entry: grade, id, image and title.
 */
package com.melnevel.globalapp.devicemodule.bean

data class WorkoutListBeanData (
    val grade: Int,
    val id: Long,
    val img: String,
    val title: String
)
