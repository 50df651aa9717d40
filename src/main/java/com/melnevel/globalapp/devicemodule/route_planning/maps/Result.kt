/*
 * Holds one reverse-geocoding result: address parts, formatted text and coordinates.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class Result(
    val addressComponent: AddressComponent,
    val formatted_address: String,
    val location: InnerLocation
)
