// Stand-in for Mapbox Maps SDK v10's map listeners (com.mapbox.maps.plugin.delegates.listeners), not
// served by the registry.
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData

fun interface OnCameraChangeListener {
    fun onCameraChanged(eventData: CameraChangedEventData)
}

fun interface OnMapIdleListener {
    fun onMapIdle(eventData: MapIdleEventData)
}

/** A style failed to load (never, in this stand-in). */
fun interface OnMapLoadErrorListener {
    fun onMapLoadError(message: String)
}
