/*
 * Immutable request carrying an integer routeId with title and descr strings.
 */
package com.melnevel.globalapp.core

data class EditRouteRequestBean(
    val routeId: Int,
    val title: String,
    val descr: String
)
