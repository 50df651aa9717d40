package com.melnevel.globalapp.core

//按ID删除（赛段、消息）
data class DeleteSegmentRequestBean(
    val id: String
)
