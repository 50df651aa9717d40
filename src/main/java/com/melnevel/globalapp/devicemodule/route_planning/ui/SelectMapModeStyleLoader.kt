/*
 * Returns every map style from the activity's map interface and suspends until the list is
 * fetched.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.dialog.bean.MapStyleBean

/**
 * 为地图模式选择对话框读取全部样式列表。
 */
class SelectMapModeStyleLoader(private val activity: PlanningRouteDetailActivity) {
    suspend fun load(): List<MapStyleBean> =
        activity.mapInterface.getAllMapStyleList()
}
