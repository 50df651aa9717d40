// Stand-in for Mapbox Maps SDK v10's style layers (com.mapbox.maps.extension.style.layers), not served
// by the registry: a layer id, its source and its properties by name.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

abstract class Layer(val layerId: String, val sourceId: String) {
    val properties = mutableMapOf<String, Any>()

    /** Adds this layer on top of the style's layers. */
    fun bindTo(style: Style) {
        style.addStyleLayer(this)
    }
}
