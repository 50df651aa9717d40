// Stand-in for Mapbox Maps SDK v10's line and symbol layers (com.mapbox.maps.extension.style.layers.generated),
// not served by the registry: the properties the app sets are kept by name.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    /**
     * Setting a property here only records it in the map by name, and nothing reaches a style,
     * whereas in the SDK a layer already bound to a style passes each change on to it.
     */
    fun lineCap(value: LineCap) = apply { properties["line-cap"] = value }
    fun lineJoin(value: LineJoin) = apply { properties["line-join"] = value }
    fun lineWidth(value: Double) = apply { properties["line-width"] = value }
    fun lineColor(value: String) = apply { properties["line-color"] = value }
    fun lineOpacity(value: Double) = apply { properties["line-opacity"] = value }
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun symbolPlacement(value: SymbolPlacement) = apply { properties["symbol-placement"] = value }
    fun iconImage(value: String) = apply { properties["icon-image"] = value }
    fun iconAllowOverlap(value: Boolean) = apply { properties["icon-allow-overlap"] = value }
    fun iconRotate(value: Double) = apply { properties["icon-rotate"] = value }
    fun symbolSpacing(value: Double) = apply { properties["symbol-spacing"] = value }
    fun iconSize(value: Double) = apply { properties["icon-size"] = value }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit) = LineLayer(layerId, sourceId).apply(block)

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)
