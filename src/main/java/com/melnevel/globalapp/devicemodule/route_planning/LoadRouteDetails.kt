/*
 * Fetches a route by roadId, then on the main thread copies its summary into activity fields,
 * builds a RouteStructure from the converted points for the view model and frames the track on the
 * map. Both outcomes clear the requesting flag; failure also logs and shows a network toast.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.toLocation
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.devicemodule.route_planning.model.RouteStructure
import com.melnevel.globalapp.devicemodule.route_planning.model.WayType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlanningRouteActivity.loadRouteDetails() {
    // A null roadId throws inside runCatching too, so it takes the failure path like a failed
    // request.
    runCatching {
        NewApiService.getInstance().requestRouteDetailsV2(roadId!!).data
    }.onSuccess {
        withContext(Dispatchers.Main) {
            // Null summary fields fall back to status 1, exercise type 0 and an empty description.
            openStatus = it.summary.status ?: 1
            sportType = it.summary.exerciseType ?: 0
            title = it.summary.title
            content = it.summary.descr ?: ""

            val startPoint = it.routeInfo.startPoint?.toLocation()?.encrypt(viewModel.mapInterface)
            val middlePoints =
                it.routeInfo.points?.map { it.toLocation().encrypt(viewModel.mapInterface) }
            val endPoint = it.routeInfo.endPoint?.toLocation()?.encrypt(viewModel.mapInterface)

            val itemInfo = DirectionInformation(
                it.routeInfo.tracks?.map { it.toLocation().encrypt(viewModel.mapInterface) },
                it.summary.distance
            )

            val structure = RouteStructure(
                startPoint, middlePoints, endPoint, itemInfo, when (it.summary.roadBookType) {
                    0 -> WayType.OneWay
                    else -> WayType.TwoWay
                }
            )
            viewModel.initByRouteStructure(structure)
            // The camera moves only when the route has a track list.
            structure.directionInformation?.lineLocations?.let {
                viewModel.mapInterface.animateCameraToBound(
                    it, SizeUtils.dp2px(100f).toDouble(), SizeUtils.dp2px(180f).toDouble(), 200.0, 200.0
                )
            }
            viewModel.isRequesting().value = false
        }
    }.onFailure {
        LogUtils.e("loadRouteDetails failed $it")
        withContext(Dispatchers.Main) {
            viewModel.isRequesting().value = false
            getString(R.string.the_network_condition_is_not_good).toast()
        }
    }
}
