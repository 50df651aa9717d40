/*
 * Connection step labels. stepName is the text stored in each record and compared by
 * ConnectDataCollection to choose the report type and outcome.
 */
package com.melnevel.globalapp.util.data_collection

enum class ConnectStepName(val stepName: String) {
    ClickOnTheFirstConnection("点击初次连接"),
    InitialRequestToConnect("初次请求连接"),
    ClickToConnect("点击连接"),
    IsGpsEnabled("手机定位开启了吗"),
    BluetoothPermissions("有蓝牙权限吗"),
    IsBluetoothTurnedOn("开启蓝牙了吗"),
    CheckDeviceIsAround("检查设备是否在附近"),
    Connect("请求连接"),
    ReadBondingInfo("读取绑定信息"),
    RequestBonding("请求绑定"),
    RequestDevicePb("请求设备PB")
}
