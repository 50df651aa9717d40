/*
 * Suspends while the activity's view model map interface returns every map style it offers.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.dialog.bean.MapStyleBean

internal suspend fun PlanningRouteActivity.loadMapStyleList(): List<MapStyleBean> {
    return viewModel.mapInterface.getAllMapStyleList()
}
