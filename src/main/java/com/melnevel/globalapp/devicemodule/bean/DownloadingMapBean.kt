/*
 * One map item with fixed code, name, id, size and URL, while progress (starting at 0) and
 * MapItemState can change.
 */
package com.melnevel.globalapp.devicemodule.bean

import com.melnevel.globalapp.devicemodule.blemap.MapItemState

data class DownloadingMapBean(
    val enCode: String,
    val fullName: String,
    val id: String,
    val mapSize: Int,
    val mapPathUrl: String,
    var progress: Int = 0,
    var state: MapItemState,
)
