package com.melnevel.globalapp.core

/*
 *
 * {"Name":string,"Lang":int,"Type":int,"VerCode":int} 传递参数
 * */
data class GetMinAppVerByFirmwareRequestBean(
    val Name: String,
    val Lang: Int,
    val Type: Int,
    val VerCode: Int,
)
