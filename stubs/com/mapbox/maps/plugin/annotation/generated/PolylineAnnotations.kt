// Stand-in for Mapbox Maps SDK v10's polyline annotations (com.mapbox.maps.plugin.annotation.generated),
// not served by the registry: lines kept by their manager.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.LineString
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PolylineAnnotation internal constructor(id: Long, override val geometry: LineString, val options: PolylineAnnotationOptions) :
    Annotation<LineString>(id)

class PolylineAnnotationOptions {
    var geometry: LineString? = null
        private set
    var lineColor: Int? = null
        private set
    var lineWidth: Double? = null
        private set

    fun withGeometry(geometry: LineString) = apply { this.geometry = geometry }
    fun withLineColor(color: Int) = apply { lineColor = color }
    fun withLineWidth(width: Double) = apply { lineWidth = width }
}

/**
 * This manager keeps only create and delete, while the SDK's annotation managers also offer update
 * and deleteAll.
 */
class PolylineAnnotationManager internal constructor(val annotationConfig: AnnotationConfig?) {
    private var nextId = 0L
    val annotations = mutableListOf<PolylineAnnotation>()

    fun create(option: PolylineAnnotationOptions): PolylineAnnotation =
        PolylineAnnotation(nextId++, requireNotNull(option.geometry) { "a polyline annotation needs a geometry" }, option)
            .also { annotations.add(it) }

    fun delete(annotation: PolylineAnnotation) {
        annotations.remove(annotation)
    }
}

fun AnnotationPlugin.createPolylineAnnotationManager(annotationConfig: AnnotationConfig? = null) =
    PolylineAnnotationManager(annotationConfig)
