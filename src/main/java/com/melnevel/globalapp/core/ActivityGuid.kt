/*
 * Holds an id, a file name and a URL, all strings.
 */
package com.melnevel.globalapp.core

data class ActivityGuid(
    val RideId: String,
    val FileName: String,
    val Url: String
)
