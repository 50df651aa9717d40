package com.melnevel.globalapp.core

/*
    @Description : 系统头像组返回数据
*/
data class SystemAvatarsResponse(val code : Int, val message: String, val data: List<SystemAvatar>)
