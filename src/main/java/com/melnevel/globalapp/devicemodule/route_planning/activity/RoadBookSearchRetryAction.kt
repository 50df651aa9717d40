/*
 * Retry action: each invocation simply reruns the activity's loadData.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

class RoadBookSearchRetryAction(private val activity: RoadBookSearchActivity):()-> Unit {
    override fun invoke() {
        activity.loadData()
    }
}
