// Stand-in for Mapbox Maps SDK v10's annotation plugin (com.mapbox.maps.plugin.annotation), not served
// by the registry: the managers keep their annotations (this map draws none).
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

abstract class Annotation<T : Geometry>(val id: Long) {
    abstract val geometry: T
}

class AnnotationConfig(
    val belowLayerId: String? = null,
    val layerId: String? = null,
    val sourceId: String? = null,
)

class AnnotationPlugin internal constructor()

val MapPluginProviderDelegate.annotations: AnnotationPlugin
    get() = plugin(AnnotationPlugin::class.java)
