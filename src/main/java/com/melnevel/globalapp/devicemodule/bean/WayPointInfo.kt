package com.melnevel.globalapp.devicemodule.bean

import com.amap.api.maps.model.LatLng

/**
 * A way point of the line being planned on the map: its address (filled in once looked up), its name
 * ("way point N"), whether it is being dragged, whether it is the selected one, and where it is.
 */
data class WayPointInfo(
    var address: String,
    var name: String,
    @get:JvmName("isDragStatus")
    var dragStatus: Boolean,
    @get:JvmName("isSelected")
    var selected: Boolean,
    var latLng: LatLng,
)
