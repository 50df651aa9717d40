/*
 * Runs a route deletion through the activity's view model and reacts to the result it observes on
 * the activity's lifecycle.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.R
import com.melnevel.globalapp.cache.AppCacheDiskManager

class DeleteRouteResultLambda (
    private val activity: PlanningRouteDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteRoute().observe(activity) {
            // Only true counts as success; false or null just logs event 29 and leaves the cache
            // and the screen as they are.
            if (it == true) {
                activity.roadBookDetailsLogEvent(28)
                AppCacheDiskManager.getInstance()
                    .removeRoadBookDetails(activity.viewModel.routeID)
                with(activity) { activity.getString(R.string.del_success).toast() }
                activity.finish()
            } else {
                activity.roadBookDetailsLogEvent(29)
            }
        }
    }
}
