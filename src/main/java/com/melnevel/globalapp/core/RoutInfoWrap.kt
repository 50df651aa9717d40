/*
 * Holds a total count alongside a list of route info items.
 */
package com.melnevel.globalapp.core

data class RoutInfoWrap(
    val total: Int,
    val items: List<RouteInfo>,
)
