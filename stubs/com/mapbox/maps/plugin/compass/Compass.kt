// Stand-in for Mapbox Maps SDK v10's compass plugin (com.mapbox.maps.plugin.compass), not served by
// the registry: its settings only (no compass is drawn).
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

class CompassSettings {
    var marginTop = 0f
}

class CompassPlugin internal constructor() {
    private val settings = CompassSettings()

    fun updateSettings(block: CompassSettings.() -> Unit) = settings.block()
}

val MapPluginProviderDelegate.compass: CompassPlugin
    get() = plugin(CompassPlugin::class.java)
