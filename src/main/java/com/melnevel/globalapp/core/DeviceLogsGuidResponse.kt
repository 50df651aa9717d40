package com.melnevel.globalapp.core

//获取设备日志Guid
data class DeviceLogsGuidResponse(
    val status:Int,
    val msg:String,
    val data: DeviceLogsGuid)
