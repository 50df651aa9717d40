/*
 * Wraps a reverse-geocoding reply with its status, message and result.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class TdtAddressResponse(
    val msg: String,
    val result: Result,
    val status: String
)
