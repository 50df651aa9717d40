/*
 * On a save tap, logs a route-plan save event with the activity's mUid, then calls saveEdit with a
 * SaveResultCallback that handles the outcome.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.util.FirebaseAnalyticsUtils

class SaveClick(
    private val activity: PointOfInterestingDetailActivity
) : () -> Unit {
    override fun invoke() {
        FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.SaveAdjunctRoutePlan, activity.mUid.toString())
        activity.viewModel.saveEdit(SaveResultCallback(activity))
    }
}
