package com.melnevel.globalapp.devicemodule.scan.model

/**
 * No explicit codes, so reordering entries changes their ordinals.
 */
enum class StateDuringConnection {
    DeviceConnecting, //设备连接中
    BondingFailed,  //配对失败
    Bonded,
    DeviceDisconnected,  //设备断开连接
    BondingRequired,  //未进行配对
    RequestDeviceDetailsPbFail,  //请求设备详情失败
    Complete,
    AlreadyBound,  //已绑定过此设备
    ExistSameDevice,  //已存在相同设备
    ConnectionFailed  //连接失败
}
