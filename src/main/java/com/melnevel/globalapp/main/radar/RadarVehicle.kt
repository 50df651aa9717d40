/*
 * One radar target copied from a report: its level, range and speed.
 */
package com.melnevel.globalapp.main.radar

data class RadarVehicle(
    val dangerousLevel : Int,
    val distance : Int,
    val speed : Int,
)
