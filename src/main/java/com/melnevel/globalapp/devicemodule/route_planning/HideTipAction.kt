/*
 * Callback that clears the activity's isShowTip flag when invoked.
 */
package com.melnevel.globalapp.devicemodule.route_planning

class HideTipAction(
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        activity.isShowTip = false
    }
}
