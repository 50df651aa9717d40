/*
 * Holds one place-of-interest record as strings, with its coordinates in a single lonlat text
 * field.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class Poi(
    val address: String,
    val eaddress: String,
    val ename: String,
    val hotPointID: String,
    val lonlat: String,
    val name: String,
    val phone: String
)
