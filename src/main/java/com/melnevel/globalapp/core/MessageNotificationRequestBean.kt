/*
 * Groups three integer settings, one for each notification kind listed below.
 */
package com.melnevel.globalapp.core

data class MessageNotificationRequestBean(
    val informationPush: Int,  //资讯推送
    val notice: Int,  //通告
    val message: Int  //私信
)
