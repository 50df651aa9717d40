/*
 * Fetches one unfiltered page of recommended routes using the view model's pageIndex and pageSize,
 * then prepends the current user's avatar on the routes they have praised.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo

class RouteRecommendListLoader(
    private val isNotObtainedUserLocation: Boolean,
    private val lat: Double,
    private val lng: Double,
    private val model: RoadBookAndSegmentViewModel
) {
    suspend operator fun invoke(): List<RouteInfo> {
        // When the user's location was not obtained, null is sent for both coordinates instead of
        // lat and lng.
        val resultData = NewApiService.getInstance().getRoutesSearchList(
            if (isNotObtainedUserLocation) null else lat,
            if (isNotObtainedUserLocation) null else lng,
            null,
            0,
            false,
            pageIndex = model.pageIndex,
            pageSize = model.pageSize
        )
        // This is the same in-place avatar step as in the filtered loader, and routes without a
        // local avatar or with a null avatar list stay unchanged.
        return resultData.data.items.apply {
            forEach {
                // Put the current user's avatar first on routes they have praised
                if (it.isPraise == 1) {
                    val avatar = model.localUserInformation?.avatar ?: return@forEach
                    it.newMemberAvatar?.add(0, avatar)
                }
            }
        }
    }
}
