package com.melnevel.globalapp.core

//删除路线请求数据
data class DeleteLineRequestBean(
    val memberid: String,
    val RouteIds: MutableList<Int>//   由线路ID组成的集合
)
