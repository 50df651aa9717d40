// Stand-in for the Mapbox Navigation SDK v2 (com.mapbox.navigation.*), not served by the registry
// (Mapbox's private repository). Mapbox's directions service cannot be reached from here: a route
// request answers through onFailure.
package com.mapbox.navigation.core

import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.RouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin

class MapboxNavigation internal constructor(val navigationOptions: NavigationOptions) {
    private var nextRequestId = 0L

    fun requestRoutes(routeOptions: RouteOptions, callback: RouterCallback): Long {
        callback.onFailure(
            listOf(RouterFailure("Mapbox directions service is not reachable", RouterOrigin.Offboard)),
            routeOptions,
        )
        return nextRequestId++
    }
}

object MapboxNavigationProvider {
    @JvmStatic
    fun create(navigationOptions: NavigationOptions) = MapboxNavigation(navigationOptions)
}
