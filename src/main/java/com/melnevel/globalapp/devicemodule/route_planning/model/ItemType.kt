/*
 * Names four kinds of item: start point, telescopic bar, waypoint and end point.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

enum class ItemType {
    StartPoint, TelescopicBar, WayPoint, EndPoint
}
