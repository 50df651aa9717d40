// Stand-in for Mapbox Maps SDK v10's Style (com.mapbox.maps), not served by the registry: a loaded
// map style keeps its images, sources and layers by id (nothing is rendered here).
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    internal val images = mutableMapOf<String, Bitmap>()
    internal val sources = mutableMapOf<String, Source>()
    internal val layers = mutableListOf<Layer>()

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }

    fun styleSourceExists(sourceId: String) = sources.containsKey(sourceId)

    fun styleLayerExists(layerId: String) = layers.any { it.layerId == layerId }

    fun removeStyleLayer(layerId: String) = layers.removeAll { it.layerId == layerId }

    /** Puts the layer above the layer position.above (or below position.below, or at position.at). */
    fun moveStyleLayer(layerId: String, layerPosition: LayerPosition?) {
        val layer = layers.firstOrNull { it.layerId == layerId } ?: return
        layers.remove(layer)
        addLayer(layer, layerPosition)
    }

    /** The source with this id, or null. */
    fun styleSource(sourceId: String): Source? = sources[sourceId]

    fun addStyleSource(source: Source) {
        sources[source.sourceId] = source
    }

    fun addStyleLayer(layer: Layer) {
        removeStyleLayer(layer.layerId)
        addLayer(layer, null)
    }

    private fun addLayer(layer: Layer, position: LayerPosition?) {
        val above = layers.indexOfFirst { it.layerId == position?.above }
        val below = layers.indexOfFirst { it.layerId == position?.below }
        val index = when {
            above >= 0 -> above + 1
            below >= 0 -> below
            position?.at != null -> position.at.coerceIn(0, layers.size)
            else -> layers.size
        }
        layers.add(index, layer)
    }
}
