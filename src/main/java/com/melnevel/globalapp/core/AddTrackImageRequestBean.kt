package com.melnevel.globalapp.core

//传骑行图片记录
data class AddTrackImageRequestBean(
    val fitId: String, //骑行伴侣的轨迹的fitid
    val manufacturerId: String, //骑行伴侣设备唯一标识
    val ossUrl: List<String>, //上传图片的位置
    val posLat: Double, //图片拍摄的时候骑行位置
    val posLon: Double
)
