// Stand-in for Mapbox Maps SDK v10's PuckBearingSource (com.mapbox.maps.plugin), not served by the registry.
package com.mapbox.maps.plugin

enum class PuckBearingSource { HEADING, COURSE }
