/*
 * Toggles the route between one-way and two-way by asking the view model for the opposite of the
 * activity's isOneWay flag, launched in the activity's lifecycle scope.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.devicemodule.route_planning.model.WayType

import kotlinx.coroutines.launch

class WayTypeAction (activity:PlanningRouteActivity): () -> Unit{

    private val activity: PlanningRouteActivity
    init {
        this.activity = activity
    }
    override fun invoke() {
        activity.lifecycleScope.launch {
            val wayType = if (activity.isOneWay) {
                WayType.TwoWay
            } else {
                WayType.OneWay
            }
            activity.viewModel.changeWayType(wayType)
        }
    }


}
