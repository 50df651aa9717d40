package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/*
 * 地图事件回调
 */
interface MapEventsCallback {
    /*
     * 当地图相机移动时
     */
    fun onCameraMove(location: Location)

    /**
     * 位置指示器位置变更回调
     */
    fun onIndicatorPositionChanged(location: Location)

    /**
     * 当地图被点击时
     */
    fun onMapClick(location: Location)

    /*
     * 当地图发生长按时
     */
    fun onMapLongClick(location: Location)

    /*
     * 点击标记时
     */
    fun onMarkerClick(marker: Any, location: Location)
}
