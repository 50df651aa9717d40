/*
 * Wraps the activity's onBackPressed as a function value for click handlers.
 */
package com.melnevel.globalapp.devicemodule.activity

class OnCreateBackAction(private val activity: LinePlanningDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
