package com.melnevel.blelib

/**
 * Declaration order fixes each ordinal, so insert new states at the end.
 */
enum class ConnectStatus {
    DeviceConnecting,//连接中
    DeviceConnected,//已连接
    ServicesDiscovered,//发现服务
    DeviceDisconnecting,//断开中
    DeviceDisconnected,//断开
    LinkLossOccurred,//连接异常
    DeviceReady,//设备就绪
    BondingRequired,//绑定中
    Bonded,//绑定成功
    BondingFailed,//绑定失败
    BondedAnother,//绑定另一个人
    Error,//异常
    Unknown,//未知
    DeviceFailedToConnect,//设备连接失败
}
