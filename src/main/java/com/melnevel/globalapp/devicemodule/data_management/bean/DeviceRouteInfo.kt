/*
 * One route on the device, keyed by id and type, with selection and in-use flags.
 */
package com.melnevel.globalapp.devicemodule.data_management.bean

data class DeviceRouteInfo(
    var routeId: Long,
    var routeType: String,
    var isSelected: Boolean = false,
    var isUsing: Boolean = false,//设备正在使用的
    var routeName: String? = null
)
