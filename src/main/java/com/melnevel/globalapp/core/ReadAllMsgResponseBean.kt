package com.melnevel.globalapp.core

/**
 * @Describe :全部标记为已读的返回数据Bean
 */
data class ReadAllMsgResponseBean(val data : String, val msg : String, val status : Int)
