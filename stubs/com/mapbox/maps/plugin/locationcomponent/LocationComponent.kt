// Stand-in for Mapbox Maps SDK v10's location component (com.mapbox.maps.plugin.locationcomponent),
// not served by the registry: its settings and indicator listeners (this map draws no puck, so the
// indicator never moves).
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentSettings {
    var enabled = false
    var pulsingEnabled = false
}

class LocationComponentPlugin internal constructor() {
    private val settings = LocationComponentSettings()
    private val positionListeners = mutableListOf<OnIndicatorPositionChangedListener>()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) = settings.block()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }
}

class LocationComponentPlugin2 internal constructor() {
    var puckBearingEnabled = false
    var puckBearingSource = PuckBearingSource.HEADING
}

val MapPluginProviderDelegate.location: LocationComponentPlugin
    get() = plugin(LocationComponentPlugin::class.java)

val MapPluginProviderDelegate.location2: LocationComponentPlugin2
    get() = plugin(LocationComponentPlugin2::class.java)
