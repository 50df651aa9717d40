// Stand-in for Mapbox Maps SDK v10's style sources (com.mapbox.maps.extension.style.sources), not
// served by the registry.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
    /** Adds this source to the style. */
    fun bindTo(style: Style) {
        style.addStyleSource(this)
    }
}

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = styleSource(sourceId) as? T
