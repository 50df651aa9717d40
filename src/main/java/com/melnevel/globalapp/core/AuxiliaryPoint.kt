/*
 * Serializable point with a type, an optional name, latitude and longitude, and an index that
 * defaults to 0.
 */
package com.melnevel.globalapp.core

data class AuxiliaryPoint(
    val auxiliaryPointType: String,
    val auxiliaryPointName: String?,
    val latitude: Double,
    val longitude: Double,
    val index: Int = 0
) :
    java.io.Serializable
