package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * FollowButtonStatusInitializer - 关注状态初始化配置
 */
class FollowButtonStatusInitializer(
    private val isAttention: Int
) {
    /**
     * 创建初始的mutableState
     */
    operator fun invoke(): MutableState<Int> = mutableStateOf(isAttention)
}
