/*
 * Supplies the activity's map interface view as the view to show, ignoring the given context.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.content.Context
import android.view.View

class MapViewProviderLambda (
    private val activity: PlanningRouteDetailActivity
) : (Context) -> View {
    override fun invoke(it: Context): View {
        return activity.mapInterface.view
    }
}
