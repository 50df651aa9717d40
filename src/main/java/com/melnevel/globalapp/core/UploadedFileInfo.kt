/*
 * Holds an integer rideId and a non-null fileName for an uploaded file.
 */
package com.melnevel.globalapp.core

data class UploadedFileInfo(
    val rideId: Int,
    val fileName: String
)
