package com.melnevel.globalapp.core

data class UnReadMsgNum(
    val notice: Int,
    val message: Int
)
