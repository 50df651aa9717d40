package com.melnevel.globalapp.record.tool

/**
 * Declaration order sets each ordinal, so reordering changes any ordinal-based comparison or
 * stored ordinal.
 */
enum class ActivityStatus {
    None, // 空闲状态
    Created, // 创建
    Recording, // 正在记录
    Pause, // 暂停
    Finish // 完成
}
