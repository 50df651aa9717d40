/*
 * A click handler that forwards a tap to the activity's onBackPressed, so an instance can be
 * passed straight as onClick.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

class BackNavigation(
    private val activity: PointOfInterestingDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
