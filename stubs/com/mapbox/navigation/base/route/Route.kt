// Stand-in for the Mapbox Navigation SDK v2's router types (com.mapbox.navigation.base.route), not
// served by the registry.
package com.mapbox.navigation.base.route

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions

sealed class RouterOrigin {
    object Offboard : RouterOrigin()
}

class RouterFailure(val message: String, val routerOrigin: RouterOrigin)

interface RouterCallback {
    fun onRoutesReady(routes: List<DirectionsRoute>, routerOrigin: RouterOrigin)
    fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions)
    fun onCanceled(routeOptions: RouteOptions, routerOrigin: RouterOrigin)
}
