// Stand-in for Mapbox Maps SDK v10's core types (com.mapbox.maps), not served by the registry (Mapbox's
// private repository): options and camera values, kept as plain data.
package com.mapbox.maps

import android.content.Context
import com.mapbox.geojson.Point

class ResourceOptions private constructor(val accessToken: String) {
    class Builder {
        private var accessToken = ""
        fun accessToken(accessToken: String) = apply { this.accessToken = accessToken }
        fun build() = ResourceOptions(accessToken)
    }
}

class MapInitOptions(val context: Context, val resourceOptions: ResourceOptions = ResourceOptions.Builder().build())

class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, zoom)
    }
}

class CameraState(val center: Point, val zoom: Double)

class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

class LayerPosition(val above: String?, val below: String?, val at: Int?)
