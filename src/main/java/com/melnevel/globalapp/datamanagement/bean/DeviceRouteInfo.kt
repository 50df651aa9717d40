/*
 * Mutable record of one device route, keyed by routeId and routeType, with selection and in-use
 * flags.
 */
package com.melnevel.globalapp.datamanagement.bean

data class DeviceRouteInfo(
    var routeId: Long,
    var routeType: String,
    var isSelectedStatus: Boolean = false,
    var isSelected: Boolean = false,
    var isUsing: Boolean = false
)
