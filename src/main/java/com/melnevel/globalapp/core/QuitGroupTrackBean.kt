package com.melnevel.globalapp.core

/**
 * @Describe :退租轻跟骑的返回数据Bean
 */
data class QuitGroupTrackBean(val teamTraceId : String?)
