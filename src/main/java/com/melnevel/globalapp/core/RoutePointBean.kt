/*
 * Holds latitude, longitute and descr; implementing Serializable lets instances go through Java
 * serialization.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class RoutePointBean(
    val latitude: Double,
    val longitute: Double,
    val descr: String
) : Serializable
