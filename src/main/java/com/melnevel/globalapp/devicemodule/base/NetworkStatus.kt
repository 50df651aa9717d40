package com.melnevel.globalapp.devicemodule.base

/**
 * 网络连接状态
 */
enum class NetworkStatus {
    //无线网络已关闭
    NotConnect,

    //Wifi 或手机都已开启
    Connected, //初始状态

    //连接超时
    TimeOut,
    /**
     * Adding constants before Unknown would shift its ordinal.
     */
    Unknown,
}
