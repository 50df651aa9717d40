package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

//数据格式V2
data class DetailLineBeanVer2(
    val Summary: SummaryVer2,
) : Serializable
