// Stand-in for the Mapbox Navigation SDK v2 (com.mapbox.navigation.*), not served by the registry
// (Mapbox's private repository). Mapbox's directions service cannot be reached from here: a route
// request is answered on the spot with the way through the requested points in straight stretches
// (one leg and one step a stretch, lines encoded with precision 6, lengths on the sphere, the time at
// a plain speed of the profile); fewer than two points answer through onFailure.
package com.mapbox.navigation.core

import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteLeg
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.LineString
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.RouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement

class MapboxNavigation internal constructor(val navigationOptions: NavigationOptions) {
    private var nextRequestId = 0L

    fun requestRoutes(routeOptions: RouteOptions, callback: RouterCallback): Long {
        val points = routeOptions.coordinatesList().orEmpty().filterNotNull()
        if (points.size < 2) {
            callback.onFailure(listOf(RouterFailure("a route needs two points", RouterOrigin.Offboard)), routeOptions)
        } else {
            val metres = points.zipWithNext { a, b -> TurfMeasurement.distance(a, b, TurfConstants.UNIT_METERS) }.sum()
            val speed = when (routeOptions.profile()) {
                DirectionsCriteria.PROFILE_DRIVING -> 13.9
                DirectionsCriteria.PROFILE_WALKING -> 1.4
                else -> 4.5
            }
            val legs = points.zipWithNext { a, b -> RouteLeg(listOf(LegStep(LineString.fromLngLats(listOf(a, b)).toPolyline(6)))) }
            callback.onRoutesReady(
                listOf(DirectionsRoute(LineString.fromLngLats(points).toPolyline(6), metres, metres / speed, legs)),
                RouterOrigin.Offboard,
            )
        }
        return nextRequestId++
    }
}

object MapboxNavigationProvider {
    @JvmStatic
    fun create(navigationOptions: NavigationOptions) = MapboxNavigation(navigationOptions)

    // The stand-in's navigation holds no session, sensors or threads, so there is nothing to release.
    @JvmStatic
    fun destroy() {}
}
