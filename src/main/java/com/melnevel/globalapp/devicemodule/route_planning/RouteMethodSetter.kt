/*
 * Callable that stores each string it receives as the activity view model's routeMethod.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal class RouteMethodSetter(private val activity: PlanningRouteActivity) : (String) -> Unit {
    override fun invoke(routeMethod: String) {
        activity.viewModel.routeMethod = routeMethod
    }
}
