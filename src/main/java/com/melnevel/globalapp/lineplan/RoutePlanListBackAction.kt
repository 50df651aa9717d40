/*
 * Hands back navigation to the activity's own onBackPressed handling.
 */
package com.melnevel.globalapp.lineplan

internal class RoutePlanListBackAction(val activity: RoutePlanListActivity) {
    operator fun invoke() {
        activity.onBackPressed()
    }
}
