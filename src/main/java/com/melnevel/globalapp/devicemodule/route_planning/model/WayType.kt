/*
 * Whether a route is traveled in one direction or both.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

enum class WayType {
    OneWay,
    TwoWay
}
