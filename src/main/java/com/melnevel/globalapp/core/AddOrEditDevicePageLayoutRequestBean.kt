/*
 * Request body whose four string fields, id included, may all be null.
 */
package com.melnevel.globalapp.core

data class AddOrEditDevicePageLayoutRequestBean(
    val id: String?, //新增的时候不需要  -1 表示新增
    val title: String?,
    val content: String?,
    val relatedDevice: String?
)
