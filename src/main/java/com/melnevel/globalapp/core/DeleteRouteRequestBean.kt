/*
 * Carries a list of Int route ids, so one request can name several routes.
 */
package com.melnevel.globalapp.core

data class DeleteRouteRequestBean(
    val routeIds: List<Int>
)
