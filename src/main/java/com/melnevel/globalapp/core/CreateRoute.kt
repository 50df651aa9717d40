/*
 * Wraps one integer RouteId, with equals, hashCode and copy generated by the data class.
 */
package com.melnevel.globalapp.core

data class CreateRoute(
    val RouteId: Int
)
