/*
 * Adapts the view model's redo action into a no-argument function for any () -> Unit parameter.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel

internal class PlanningRouteRedo(private val viewModel: PlanningRouteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.redo()
    }
}
