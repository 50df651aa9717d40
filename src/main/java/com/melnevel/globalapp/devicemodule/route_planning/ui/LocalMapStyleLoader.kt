/*
 * Fetches every map style from the activity's map interface and suspends until the list returns.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.dialog.bean.MapStyleBean

/**
 * 读取地图的全部样式列表。
 */
class LocalMapStyleLoader(private val activity: PlanningRouteDetailActivity) {
    suspend fun load(): List<MapStyleBean> =
        activity.mapInterface.getAllMapStyleList()
}
