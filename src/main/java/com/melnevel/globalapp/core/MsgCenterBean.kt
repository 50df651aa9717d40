package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One message entry. isRead is an Int while isOfficial is a Boolean; gender, num, linkId and
 * webUrl are nullable.
 */
data class MsgCenterBean(
    val id: Int,           // ID
    val type: Int,         // 类型
    val title: String,     // 标题
    val img: String,       // 图片地址
    val descr: String,     // 内容描述
    val sendTime: Long,    // 发送时间
    val isRead: Int,       // 是否已读
    val isOfficial: Boolean, //是否官方消息
    val gender: Int?,     // 性别
    val num: Int?,         // 排名
    val linkId: String?,  // 链接的id
    val webUrl: String?,  // H5地址
) : Serializable
