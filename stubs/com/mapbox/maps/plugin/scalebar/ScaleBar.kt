// Stand-in for Mapbox Maps SDK v10's scale bar plugin (com.mapbox.maps.plugin.scalebar), not served by
// the registry: its switch only (no scale bar is drawn).
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

class ScaleBarPlugin internal constructor() {
    var enabled = true
}

val MapPluginProviderDelegate.scalebar: ScaleBarPlugin
    get() = plugin(ScaleBarPlugin::class.java)
