/*
 * Wraps an activity so that invoking this callback finishes that activity.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

internal class FinishActivityAction(
    private val activity: PointOfInterestingDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
