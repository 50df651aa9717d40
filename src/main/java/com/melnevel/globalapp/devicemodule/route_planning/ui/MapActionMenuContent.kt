/*
 * Renders the map action menu for the route detail screen and wires its callbacks to the activity:
 * picking a map style opens the style dialog, the location button recenters the route, and the
 * full screen toggle hides or shows the bottom sheet, buttons and user info. The full screen flag
 * is written both to the shared Compose state, which recomposes the menu, and to the view model.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.view.View
import android.widget.RelativeLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.compose.LineDetailsMapActionMenu
import kotlinx.coroutines.launch

internal class MapActionMenuContent(
    private val activity: PlanningRouteDetailActivity,
    private val isFullScreenState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        LineDetailsMapActionMenu(
            isFullScreen = isFullScreenState.value,
            onSelectMapStyleClick = {
                activity.lifecycleScope.launch {
                    // The handler is set before show, so the dialog has it for this opening.
                    activity.selectMapModeDialog.onMapStyleItemClick = MapStyleSelectedLambda(activity)
                    activity.selectMapModeDialog.show(activity.supportFragmentManager, "")
                }
            },
            onMoveToMyLocationClick = { activity.moveTheLineToTheMiddleOfTheMap() },

            onFullScreenClick = {
                activity.binding.llBottomSheet.visibility =
                    if (it) View.GONE else View.VISIBLE
                activity.binding.llButton.visibility =
                    if (it) View.GONE else View.VISIBLE
                isFullScreenState.value = it
                activity.viewModel.isFullScreen = it
                if (it) {
                    activity.findViewById<RelativeLayout>(R.id.llUserInfo).visibility = View.GONE
                } else {
                    activity.findViewById<RelativeLayout>(R.id.llUserInfo).visibility = View.VISIBLE
                }
                activity.moveTheLineToTheMiddleOfTheMap()
            })
    }
}
