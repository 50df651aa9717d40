package com.melnevel.blelib.bean

/**
 * ble协议删除单个路线中“待删除路线信息”对应的bean
 *
 * @param id    路线id
 * @param name    路线名称
 * @param fileType    文件类型
 */
data class DeleteRouteBean(
    var id: String,
    var name: String? = null,
    var fileType: String
)
