/*
 * Exposes the map view from the activity's view model as a (Context) -> View factory, ignoring the
 * passed context.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Context
import android.view.View

class PlanningMapViewFactory(private val activity: PlanningRouteActivity) : (Context) -> View {
    override fun invoke(context: Context): View {
        return activity.viewModel.mapInterface.view
    }
}
