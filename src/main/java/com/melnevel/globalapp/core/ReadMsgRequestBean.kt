package com.melnevel.globalapp.core

/**
 * @Describe :单个消息标记为已读的请求参数Bean
 */
data class ReadMsgRequestBean(val type : Int,
                              val id : Int
                              )
