/*
 * Callback that resets the focus marker, then rechecks display status, with no coroutine.
 */
package com.melnevel.globalapp.devicemodule.route_planning

class ResetFocusAndStatusAction(private val activity: PlanningRouteActivity) : () -> Unit {
    override fun invoke() {
        activity.resetCurrentFocusMarker()
        activity.checkCurrentDisplayStatus()
    }
}
