/*
 * Wraps the activity's finish call as a no-argument callback.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

internal class FinishAction(
    private val activity: PlanningRouteDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
