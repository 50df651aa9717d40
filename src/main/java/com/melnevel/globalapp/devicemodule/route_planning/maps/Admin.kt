/*
 * Data class pairing an integer administrative code with its name.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class Admin(
    val adminCode: Int,
    val name: String
)
