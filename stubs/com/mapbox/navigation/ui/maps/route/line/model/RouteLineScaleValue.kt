// Stand-in for the Mapbox Navigation SDK v2's RouteLineScaleValue (com.mapbox.navigation.ui.maps.route.line.model),
// not served by the registry: a zoom stop of a route line's width scaling.
package com.mapbox.navigation.ui.maps.route.line.model

class RouteLineScaleValue(val scaleStop: Float, val scaleMultiplier: Float, val scale: Float)
