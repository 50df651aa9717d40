package com.melnevel.globalapp.devicemodule.bean

/**
 * Carries no children list of its own, so nesting stops one level below MapDataBean.
 */
data class MapDataChildrenBean(
    val enCode: String,
    val fullName: String,
    val id: String,
    val isShowChildren: Boolean,
    val mapSize: Int,
    val mapVersion: String,
    val mapPathUrl: String?,
    val parentId: String
)
