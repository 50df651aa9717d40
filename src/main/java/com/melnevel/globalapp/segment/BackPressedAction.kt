/*
 * Adapts a no-argument callback to the activity's back-press handling.
 */
package com.melnevel.globalapp.segment

class BackPressedAction(
    private val activity: SegmentDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
