package com.melnevel.blelib

/**
 * Carried as CommandError.errorType; reordering entries changes each value's ordinal.
 */
enum class CommandErrorType{//错误类型
    OK,
    SendTimeOut,//发送超时
    ReceiveTimeOut,//接收超时
    DeviceDecodeFailure,//设备解码错误
    SDKDecodeFailure,//SDK解码错误
    Check4kPackageFailure,//4k校验错误
    DataIDDoesNotCorrespond,
    OtherError,//其他未知错误
    DeviceDisconnect,//设备断开
    DeviceIsUsingWifi,//设备正在使用wifi
    CancelCommand,//取消指令
    DifferentFileSizes,//文件大小于返回不一致
    DeviceReturnsErrorCode,//返回错误码
    UnsupportedCommand, //不支持的指令
}
