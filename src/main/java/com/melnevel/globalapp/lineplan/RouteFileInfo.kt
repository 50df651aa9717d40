package com.melnevel.globalapp.lineplan

/**
 * A GPX route file picked for upload: its name, the bounding box of its route points (top/bottom latitude,
 * right/left longitude), its size in bytes and its text.
 */
data class RouteFileInfo(
    var fileName: String? = null,
    var upDLat: Double? = null,
    var upALat: Double? = null,
    var upDLng: Double? = null,
    var upALng: Double? = null,
    var fileSize: Float? = null,
    var inputStream: String? = null,
)
