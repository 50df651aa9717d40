package com.melnevel.globalapp.main.radar

/**
 * None is a separate value from Safe, which reports safe surroundings.
 */
enum class WarningSnackState {
    None,
    // 低电量
    LowPower,
    // 设备断开连接
    Disconnected,
    // 后方较慢车辆来袭
    SlowIncoming,
    // 后方较快车辆来袭
    FastIncoming,
    // 周围环境安全
    Safe
}
