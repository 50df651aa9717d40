/*
 * Live track update keyed by fit and manufacturer ids, with effect time and status.
 */
package com.melnevel.globalapp.devicemodule.bean

data class UpdateLiveTrackInfo(
    val fitId: String,
    val manufacturerId: String,
    val effectTime: Int,
    /*
    * 0 暂停
    * 1 行驶
    * 2占位状态
    * -1：结束状态
    * */
    val status: Int,
)
