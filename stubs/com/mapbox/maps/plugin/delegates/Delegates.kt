// Stand-in for Mapbox Maps SDK v10's plugin delegates (com.mapbox.maps.plugin.delegates), not served
// by the registry: how the plugin extensions reach a map view's plugins.
package com.mapbox.maps.plugin.delegates

import com.mapbox.maps.plugin.gestures.GesturesPlugin

interface MapPluginProviderDelegate {
    /** The view's plugin of this type (made on first use). */
    fun <T : Any> plugin(type: Class<T>): T
}

interface MapPluginExtensionsDelegate {
    val gesturesPlugin: GesturesPlugin
}
