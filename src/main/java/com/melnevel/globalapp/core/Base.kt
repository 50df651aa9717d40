/*
 * Extension functions that turn Track and RoutePointBean points into route-planning Location
 * values, copying latitude and the longitute field.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/**
 * 将轨迹点转换为位置
 * @receiver Track
 * @return Location
 */
fun Track.toLocation(): Location {
    // Track has no description, so poiInformation stays null.
    return Location(
        latitude =  this.latitude,
        longitude = this.longitute,
        poiInformation = null
    )
}

/**
 * 将路线点转换为位置
 * @receiver RoutePointBean
 * @return Location
 */
fun RoutePointBean.toLocation(): Location {
    // The route point's descr becomes the POI information.
    return Location(
        latitude =  this.latitude,
        longitude = this.longitute,
        poiInformation = this.descr
    )
}
