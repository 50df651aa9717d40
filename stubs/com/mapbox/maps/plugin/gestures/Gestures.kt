// Stand-in for Mapbox Maps SDK v10's gestures plugin (com.mapbox.maps.plugin.gestures), not served by
// the registry: the gesture switches and the click, long-click and move listeners of a map view.
package com.mapbox.maps.plugin.gestures

import android.content.Context
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin internal constructor() {
    var rotateEnabled = true
    var scrollEnabled = true
    internal val clickListeners = mutableListOf<OnMapClickListener>()
    internal val longClickListeners = mutableListOf<OnMapLongClickListener>()
    internal val moveListeners = mutableListOf<OnMoveListener>()
    private var detector: MoveGestureDetector? = null

    internal fun moveDetector(context: Context): MoveGestureDetector =
        detector ?: AndroidGesturesManager(context).moveGestureDetector.also { detector = it }

    /**
     * Each add returns the Boolean from the list, where the SDK's methods return nothing, and the
     * same listener added twice is kept twice.
     */
    fun addOnMapClickListener(listener: OnMapClickListener) = clickListeners.add(listener)
    fun addOnMapLongClickListener(listener: OnMapLongClickListener) = longClickListeners.add(listener)
    fun addOnMoveListener(listener: OnMoveListener) = moveListeners.add(listener)
}

val MapPluginProviderDelegate.gestures: GesturesPlugin
    get() = plugin(GesturesPlugin::class.java)

fun MapPluginExtensionsDelegate.addOnMapClickListener(listener: OnMapClickListener) =
    gesturesPlugin.addOnMapClickListener(listener)

fun MapPluginExtensionsDelegate.addOnMapLongClickListener(listener: OnMapLongClickListener) =
    gesturesPlugin.addOnMapLongClickListener(listener)

fun MapPluginExtensionsDelegate.addOnMoveListener(listener: OnMoveListener) =
    gesturesPlugin.addOnMoveListener(listener)
