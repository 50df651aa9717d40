/*
 * Suspending entry point that runs the activity's saveLinePlan in the calling coroutine.
 */
package com.melnevel.globalapp.devicemodule.activity

suspend fun LinePlanningDetailActivity.saveLinePlanInBackground() {
    saveLinePlan()
}
