/*
 * Response wrapper: a list of RideActivityBean, a message and a status code.
 */
package com.melnevel.globalapp.bean.v3

data class MainPageActivityBean(
    val data: List<RideActivityBean>,
    val msg: String,
    val status: Int
)
