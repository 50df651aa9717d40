package com.melnevel.globalapp.core

data class UnreadMessagesResponseBean(
    val status: Int,
    val msg :String,
    val data: Int
)
