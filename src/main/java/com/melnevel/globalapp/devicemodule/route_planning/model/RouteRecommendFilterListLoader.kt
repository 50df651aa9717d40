/*
 * Fetches one page of route search results that match the given filters, centred on the user's
 * cached latitude and longitude. The page number and size are read from the shared view model, so
 * paging is driven by model.pageIndex. Before the list is returned, the current user's avatar is
 * inserted at the head of the member avatar list on each route they have praised.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo

class RouteRecommendFilterListLoader(
    private val model: RoadBookAndSegmentViewModel,
    private val key: String?,
    private val minDistance: Int?,
    private val maxDistance: Int?,
    private val minAscent: Int?,
    private val maxAscent: Int?,
    private val exerciseType: Int?,
    private val roadBookType: Int?,
    private val sortType: Int?
) {
    suspend operator fun invoke(): List<RouteInfo> {
        val resultData = NewApiService.getInstance().getRoutesSearchList(
            LocalCacheManager.getInstance().getUserLat().toDouble(),
            LocalCacheManager.getInstance().getUserLng().toDouble(),
            key,
            0,
            true,
            minDistance = minDistance,
            maxDistance = maxDistance,
            minAscent = minAscent,
            maxAscent = maxAscent,
            exerciseType = exerciseType,
            roadBookType = roadBookType,
            sortType = sortType,
            pageIndex = model.pageIndex,
            pageSize = model.pageSize
        )
        // apply returns the same list the server sent, with its items modified in place.
        return resultData.data.items.apply {
            forEach {
                // Put the current user's avatar first on routes they have praised
                if (it.isPraise == 1) {
                    // If there is no local user or no avatar, this route is left unchanged and the
                    // loop continues with the next one.
                    val avatar = model.localUserInformation?.avatar ?: return@forEach
                    // A null newMemberAvatar list gets nothing inserted, and index 0 makes the
                    // user's avatar appear first.
                    it.newMemberAvatar?.add(0, avatar)
                }
            }
        }
    }
}
