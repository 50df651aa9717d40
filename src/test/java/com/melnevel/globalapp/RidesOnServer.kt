package com.melnevel.globalapp

import com.google.gson.JsonObject
import com.melnevel.stubs.device.Ride
import com.melnevel.stubs.device.RidePoint
import com.melnevel.stubs.server.RideApi
import com.melnevel.stubs.server.StandInServer
import java.util.Date

/**
 * Rides already on the server stand-in, made as the app's upload makes them: a FIT file recorded by
 * the bike computer stand-in, kept under an object name and turned into a ride for its owner.
 */
object RidesOnServer {
    /** A ride of [seconds] seconds heading north at about 8 m/s from [start] ([indoor]: on a trainer); [pedals] turns each second's point into one with power data. */
    fun add(server: StandInServer, owner: Int, start: Date, seconds: Int = 600, indoor: Boolean = false, pedals: (RidePoint.(Int) -> RidePoint)? = null): JsonObject {
        val points = (0 until seconds).map { RidePoint(lat = 31.0 + it * 0.00007, lon = 121.0, altitude = 10.0 + it / 20.0).let { p -> pedals?.invoke(p, it) ?: p } }
        val key = "test/${owner}/${start.time}.fit"
        server.state.files[key] = Ride(start, points, indoor).fit
        return RideApi.addRide(server.state, owner, key, "${start.time}.fit", false)
    }

    fun daysAgo(days: Int): Date = Date(System.currentTimeMillis() - days * 86_400_000L)

}
