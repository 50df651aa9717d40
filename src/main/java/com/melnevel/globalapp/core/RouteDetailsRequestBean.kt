/*
 * Wraps a single integer route ID in a data class.
 */
package com.melnevel.globalapp.core

data class RouteDetailsRequestBean(
    val RouteId:Int
)
