/*
 * Describes a map point item: its type, optional location and waypoint data, and draggability,
 * which defaults to true.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

data class PointItemInfo(
    val itemType: ItemType,
    var location: Location? = null,
    var isWaypointVisible: Boolean? = null,
    val waypointsNum: Int? = null,
    val waypointIndex: Int? = null,
    var canDrag: Boolean = true
)
