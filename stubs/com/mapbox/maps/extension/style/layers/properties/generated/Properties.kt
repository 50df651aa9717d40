// Stand-in for Mapbox Maps SDK v10's layer property values (com.mapbox.maps.extension.style.layers.properties.generated),
// not served by the registry.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class LineCap { BUTT, ROUND, SQUARE }

enum class LineJoin { BEVEL, ROUND, MITER }

enum class SymbolPlacement { POINT, LINE, LINE_CENTER }
