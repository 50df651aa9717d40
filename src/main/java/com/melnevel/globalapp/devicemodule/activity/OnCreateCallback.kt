/*
 * Wraps the activity's onResult call as a no-argument function value.
 */
package com.melnevel.globalapp.devicemodule.activity

class OnCreateCallback(private val activity: LinePlanningDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.onResult()
    }
}
