// Stand-in for Mapbox Maps SDK v10's point annotations (com.mapbox.maps.plugin.annotation.generated),
// not served by the registry: markers kept by their manager, which tells its listeners of clicks and drags.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(id: Long, var point: Point, val options: PointAnnotationOptions) :
    Annotation<Point>(id) {
    override val geometry: Point
        get() = point
}

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImage: Bitmap? = null
        private set
    var iconSize: Double? = null
        private set
    var textField: String? = null
        private set
    var textColor: String? = null
        private set
    var draggable = false
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(bitmap: Bitmap) = apply { iconImage = bitmap }
    fun withIconSize(size: Double) = apply { iconSize = size }
    fun withTextField(text: String) = apply { textField = text }
    fun withTextColor(color: String) = apply { textColor = color }
    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

interface OnPointAnnotationDragListener {
    fun onAnnotationDragStarted(annotation: Annotation<*>)
    fun onAnnotationDrag(annotation: Annotation<*>)
    fun onAnnotationDragFinished(annotation: Annotation<*>)
}

class PointAnnotationManager internal constructor(val annotationConfig: AnnotationConfig?) {
    private var nextId = 0L
    val annotations = mutableListOf<PointAnnotation>()
    /**
     * These listener lists are only filled and never read here, while the SDK's manager calls its
     * click and drag listeners when a marker is tapped or dragged.
     */
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()
    private val dragListeners = mutableListOf<OnPointAnnotationDragListener>()

    fun create(option: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(nextId++, requireNotNull(option.point) { "a point annotation needs a point" }, option)
            .also { annotations.add(it) }

    /** The annotation's changed point is kept (it is the same object). */
    fun update(annotation: PointAnnotation) {}

    fun delete(annotation: PointAnnotation) {
        annotations.remove(annotation)
    }

    fun deleteAll() = annotations.clear()

    /**
     * Returns the list's Boolean, where the SDK's method returns nothing.
     */
    fun addClickListener(listener: OnPointAnnotationClickListener) = clickListeners.add(listener)

    fun addDragListener(listener: OnPointAnnotationDragListener) = dragListeners.add(listener)
}

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null) =
    PointAnnotationManager(annotationConfig)
