/*
 * Describes a map entry by size, version and an optional path, with a replaceable list of child
 * entries.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class MapDataBean(
    var children: List<MapDataChildrenBean>,
    val enCode: String,
    val fullName: String,
    val id: String,
    val isShowChildren: Boolean,
    val mapSize: Int,
    val mapVersion: String,
    val mapPathUrl: String?
): Serializable
