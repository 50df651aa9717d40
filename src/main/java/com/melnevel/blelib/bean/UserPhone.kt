package com.melnevel.blelib.bean

/**
 * 用户的手机信息通知协议，一般指来电，来短信，社交信息
 */
data class UserPhone(
    val telNumber: String? = "",
    val name: String? = "",
    val content: String? = "",
    val time: String? = "",
    val uuid: Int? = 0,
    val operationType: Ins.INS_OPERATE_TYPE = Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_NONE,
    val index: Int? = 0
)
