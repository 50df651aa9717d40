package com.melnevel.globalapp.core

/*
    @Description : 接口返回的系统头像实体类
*/
data class SystemAvatar(val systemAvatarUrl : String,
                        val ossId: String,
                        var isSelected: Boolean?)
