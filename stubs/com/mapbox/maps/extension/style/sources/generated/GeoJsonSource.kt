// Stand-in for Mapbox Maps SDK v10's GeoJSON source (com.mapbox.maps.extension.style.sources.generated),
// not served by the registry: a source holding one feature.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(sourceId: String) : Source(sourceId) {
    var feature: Feature? = null
        private set
    var lineMetrics = false
        private set

    fun feature(value: Feature) = apply { feature = value }
    fun lineMetrics(value: Boolean) = apply { lineMetrics = value }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit): GeoJsonSource = GeoJsonSource(id).apply(block)
