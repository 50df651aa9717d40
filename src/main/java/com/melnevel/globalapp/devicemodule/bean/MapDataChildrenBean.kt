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
    val parentId: String,
    /** "1" when the server has a newer version of this map than the one on the device. */
    val update: String? = null
)
