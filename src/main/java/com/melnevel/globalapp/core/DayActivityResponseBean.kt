/*
 * Carries status, message and a list whose elements are the bean.api DayActivity, not this
 * package's.
 */
package com.melnevel.globalapp.core

data class DayActivityResponseBean(
    val status: Int,
    val msg: String,
    val data: List<com.melnevel.globalapp.bean.api.DayActivity>
)
