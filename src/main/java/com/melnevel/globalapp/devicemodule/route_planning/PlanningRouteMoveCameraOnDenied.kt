/*
 * Searches for the given placeId, takes the first result, resolves its location and moves the
 * camera there at zoom 11. It returns silently if either step yields nothing.
 */
package com.melnevel.globalapp.devicemodule.route_planning

suspend fun PlanningRouteActivity.moveCameraToPlaceOnDenied(placeId: String) {
    val place =
        viewModel.placeSearchInterface.searchPlace(null, placeId)?.firstOrNull() ?: return
    viewModel.placeSearchInterface.getPlaceInformation(place)?.let { location ->
        viewModel.mapInterface.moveCameraTo(location, 11.0)
    }
}
