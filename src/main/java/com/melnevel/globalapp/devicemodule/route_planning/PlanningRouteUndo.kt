/*
 * Adapts the view model's undo action into a no-argument function for any () -> Unit parameter.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel

internal class PlanningRouteUndo(private val viewModel: PlanningRouteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.undo()
    }
}
