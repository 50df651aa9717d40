/*
 * Wraps the activity's onBackPressed as a no-argument function for callers.
 */
package com.melnevel.globalapp.main.radar

internal class BackPressHandler(
    private val activity: RadarRealTimeDetectionActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
