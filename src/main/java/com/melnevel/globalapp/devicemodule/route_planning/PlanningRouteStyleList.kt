/*
 * Fetches the map style list from the activity's map interface, suspending until it returns.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.dialog.bean.MapStyleBean

suspend fun loadStyleList(activity: PlanningRouteActivity): List<MapStyleBean>{
    return activity.viewModel.mapInterface.getAllMapStyleList()
}
