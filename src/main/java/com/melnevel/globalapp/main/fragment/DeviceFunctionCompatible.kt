package com.melnevel.globalapp.main.fragment

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * Whether the handler's device lists [functionType] in its function list. False when the handler,
 * its device info or the device's protobuf description is missing.
 */
fun compatible(functionType: DeviceInformation.FunctionType, handler: DeviceBleManagerHandler?): Boolean {
    return handler?.deviceInfo?.devPbBean?.functionTypeListList?.contains(functionType) ?: false
}
