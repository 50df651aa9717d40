/*
 * Read-only route fields with several defaults, plus a nested RouteInformationV2.
 */
package com.melnevel.globalapp.core

/**
 * id is nullable but has no default, so callers must still pass it, even as null. distance has no
 * default and follows memberId, title and descr, which do. Skipping any of those three therefore
 * needs named arguments.
 */
data class CreateRouteRequestBeanV2 constructor(
    val id: Int?,
    val memberId: String? = null,
    val title: String = "",
    val descr: String = "",
    val distance: Long,
    val duration: Long? = null,
    val sourceType: Int = 0,
    val status: Int,
    val exerciseType: Int,
    val roadBookType: Int,
    val roadSurfaceStatusType: Int,
    val routeInfo: RouteInformationV2,
)
