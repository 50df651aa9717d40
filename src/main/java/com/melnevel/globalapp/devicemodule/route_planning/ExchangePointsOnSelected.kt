/*
 * Adjusts the activity's selected positions, then, unless either is -1, collapses the bottom sheet
 * and swaps the points via the view model.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.common.LogUtils

/**
 * 交换点位
 *
  */
internal suspend fun PlanningRouteActivity.exchangePointsOnSelected() {
    LogUtils.e("startPosition2 = $startPosition , endPosition2 = $endPosition")
    // Positions above 1 drop by one, e.g. 3 becomes 2.
    if (startPosition > 1) {
        startPosition -= 1
    }
    if (endPosition > 1) {
        endPosition -= 1
    }
    LogUtils.e("startPosition3 = $startPosition , endPosition3 = $endPosition")
    if (startPosition == -1 || endPosition == -1) {
        return
    }
    collapsedBottomSheet()

    viewModel.exchangePoints(startPosition, endPosition)
}
