/*
 * Holds an integer rideId and a fileName, which may be null here, unlike in UploadedFileInfo.
 */
package com.melnevel.globalapp.core

data class UploadActivityResult(
    val rideId: Int,
    val fileName: String?
)
