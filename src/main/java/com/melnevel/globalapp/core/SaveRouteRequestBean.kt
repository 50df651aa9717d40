/*
 * Request value with a required routeId; memberId and isCollect default to null when omitted.
 */
package com.melnevel.globalapp.core

data class SaveRouteRequestBean(
    val memberId: String? = null,
    val routeId: Int,
    val isCollect: Int? = null
)
