/*
 * Request body for one road-book event, with source and sourceTwo carrying the list-level and
 * detail-level source pages.
 */
package com.melnevel.globalapp.util.data_collection

data class RoadBookEventBean(
    val source: Int?,
    val sourceTwo: Int?,
    val type: Int,
    val routeId: Int?,
    val routeDistance: Int? = null,
    val routeCreateTime: Long?,
    val routeTotalAscent: Int? = null,
    val routeCity: String? = null,
    val routeType: String?
)
