package com.melnevel.blelib

/**
 * status is the device's raw byte code; codes aren't contiguous, so match on status, never on
 * ordinal.
 */
enum class DeviceReturnStatus(val status:Byte) {
    Success(0),//成功
    DataError(1),//数据错误
    MemoryError(2),//内存错误
    LowBattery(3),//电量低
    QuantityIsFull(4),//数量已满
    IsBeingUsed(5),//正在使用
    UnsupportedCommand(6),//不支持的指令
    /**
     * Wi-Fi results use 0x10 (16) upward, apart from the general codes 0-6.
     */
    WifiConnectionSucceeded(0x10),//wifi连接成功
    WifiWrongPassword(0x11),//wifi密码错误
    WifiConnectionTimedOut(0x12),//wifi连接超时
    WifiNotConnected(0x13),//wifi未连接
    WifiPleaseEnterPassword(0x14),//wifi请输入密码
    WifiMapDownload(0x15),//wifi 正在下地图
    WifiFirmwareDownload(0x16),//wifi 正在下载固件
    WifiCyclingActivityIsUploading(0x17),//wifi 运动记录正在上传
    NavigationRouteDeletionFailed(0x41),//导航路线删除失败
    NavigationRouteDoesNotExist(0x42)//导航路线不存在
}
