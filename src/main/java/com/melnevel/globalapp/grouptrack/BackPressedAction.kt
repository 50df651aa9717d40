/*
 * Runs the activity's back-press handling each time it is invoked.
 */
package com.melnevel.globalapp.grouptrack

class BackPressedAction(private val activity: GroupTrackActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
