package com.melnevel.globalapp.devicemodule.route_planning

/**
 * Resets the focus marker, then re-evaluates display status directly, without launching a
 * coroutine.
 */
class ResetFocusMarkerTap(private val activity: PlanningRouteActivity) : () -> Unit {
    override operator fun invoke() {
        activity.resetCurrentFocusMarker()
        activity.checkCurrentDisplayStatus()
    }
}
