/*
 * Enumerates the kinds a ScannedDevice can have; CycleComputer is the only one.
 */
package com.melnevel.globalapp.devicemodule.scan.bean

enum class DeviceType {
    CycleComputer,  // 码表
}
