package com.melnevel.globalapp.core

import androidx.compose.runtime.Immutable

/**
 * 请求Bean：ASyncActivityFailureInfo
 */
@Immutable
data class ASyncActivityFailureInfoRequestBean(
    val triggerEventType: Int,
    val sourceType: Int,
    val errorDescription: String,
    val memberId: Int,
    val fitName: String
)
