package com.melnevel.globalapp.core

//删除活动
data class DelActivityRequestBean(
    val memberid: String,
    val rideid: String // 骑行数据ID
)
