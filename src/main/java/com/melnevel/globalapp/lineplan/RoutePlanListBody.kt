/*
 * Lays out the body of the route-plan list screen as a column. The create-route entry comes first,
 * but only while the activity's flag is on. The import entry follows, and a click on it logs an
 * analytics event with the user id and then opens the activity's file picker.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils

internal class RoutePlanListBody(private val activity: RoutePlanListActivity) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier) {
            // The create-route entry appears only in create mode; import is offered in both modes.
            if (activity.isShowCreateRoute) {
                FirebaseAnalyticsUtils.collectRoutePlanInfo(
                    FirebaseAnalyticsUtils.RouteEventType.CreatedRouteFromRoutePlan,
                    activity.mUid.toString()
                )
                activity.CreateRoute()
            }

            activity.ImportRoute({
                FirebaseAnalyticsUtils.collectRoutePlanInfo(
                    FirebaseAnalyticsUtils.RouteEventType.ImportRouteFromRoutePlan,
                    activity.mUid.toString()
                )
                activity.filePicker.launch("*/*")
            })
        }

    }
}
