// Stand-in for Mapbox Maps SDK v10's event data (com.mapbox.maps.extension.observable.eventdata), not
// served by the registry: when an event began and ended.
package com.mapbox.maps.extension.observable.eventdata

class CameraChangedEventData(val begin: Long, val end: Long?)

class MapIdleEventData(val begin: Long, val end: Long?)
