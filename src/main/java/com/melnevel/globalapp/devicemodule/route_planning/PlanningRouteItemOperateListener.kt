/*
 * Handles user actions on the route waypoint list by reading and changing state held on
 * PlanningRouteActivity: its pointList, list adapter, view binding, view model and result
 * launcher. Expanding or collapsing sets every item's waypoint visibility and hides the map action
 * menu and the search bar. Deleting dispatches to a view model removal by the item's type inside
 * the activity's lifecycle scope. Clicking an item records it as the focused location and opens
 * the map search screen for a result. Dragging first expands hidden waypoints, then hands the row
 * to the ItemTouchHelper.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RouteWaypointListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.ItemType
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.search.MapSearchActivity
import kotlinx.coroutines.launch

class PlanningRouteItemOperateListener(
    private val activity: PlanningRouteActivity,
    private val itemTouchHelper: ItemTouchHelper
) : RouteWaypointListAdapter.OnItemOperateListener {

    /**
     * Sets the same flag on every item, including non-waypoint rows, then redraws the whole list
     * because any row may have changed.
     */
    override fun onExpand(isExpand: Boolean) {
        for (info in activity.pointList) {
            info.isWaypointVisible = isExpand
        }
        activity.pointListAdapter?.notifyDataSetChanged()
        activity.binding.composeMapActionMenuView.visibility = View.GONE
        activity.binding.layoutSearch.visibility = View.GONE
    }

    /**
     * The focused location is stored even when the search screen is not opened, and it stays set
     * until the next click. The search is skipped while no camera location is known, and a null
     * map layer type falls back to "TDT".
     */
    override fun oItemClick(location: Location) {
        activity.listFocusLocation = location
        val getMoveCameraLocation = activity.currentCameraLocation

        if (getMoveCameraLocation != null) activity.activityResultLauncher.launch(
            MapSearchActivity.getIntent(
                activity,
                true,
                getMoveCameraLocation,
                activity.mapLayerType ?: "TDT"
            )
        )
    }

    /**
     * position must be a valid index into pointList. Removal runs asynchronously in the activity's
     * lifecycle scope, so it is cancelled if that scope ends first. Item types other than start,
     * waypoint and end points are ignored.
     */
    override fun onDelete(position: Int) {
        val info = activity.pointList[position]
        val type = info.itemType
        when (type) {
            ItemType.StartPoint -> {

                activity.lifecycleScope.launch {
                    activity.viewModel.removeStartPoint()
                }
            }

            ItemType.WayPoint -> {


                activity.lifecycleScope.launch {
                    // A waypoint without a location is left in place.
                    info.location?.let { activity.viewModel.removeWaypoint(it) }
                }

            }

            ItemType.EndPoint -> {


                activity.lifecycleScope.launch {
                    activity.viewModel.removeEndPoint()
                }
            }

            else -> Unit
        }
    }

    override fun onDrag(holder: RecyclerView.ViewHolder?) {
        // Expanding is only needed when at least one waypoint exists. The collapsed state is read
        // from the first TelescopicBar item.
        val hasWayPoint = activity.pointList.any { it.itemType == ItemType.WayPoint }
        if (hasWayPoint) {
            val telescopic = activity.pointList.filter {
                it.itemType == ItemType.TelescopicBar
            }
            if (telescopic[0].isWaypointVisible == false) {
                for (info in activity.pointList) {
                    info.isWaypointVisible = true
                }
                // Refreshes every row except the first and the last; for example, with 5 items it
                // refreshes positions 1 to 3.
                activity.pointListAdapter?.notifyItemRangeChanged(1, activity.pointList.size - 2)
            }
        }
        itemTouchHelper.startDrag(holder!!)

    }
}
