/*
 * Stand-in for a generation-4 bike computer: a ride it has recorded (part of StandInBikeComputer). The
 * device keeps each ride as its activity FIT file, written here with the FIT SDK from the ride's points:
 * file id, timer events, one record a second, a lap, the session and the activity.
 */
package com.melnevel.stubs.device

import com.garmin.fit.ActivityMesg
import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.Event
import com.garmin.fit.EventMesg
import com.garmin.fit.EventType
import com.garmin.fit.File
import com.garmin.fit.FileIdMesg
import com.garmin.fit.LapMesg
import com.garmin.fit.Manufacturer
import com.garmin.fit.RecordMesg
import com.garmin.fit.SessionMesg
import com.garmin.fit.Sport
import com.garmin.fit.SubSport
import java.util.Date
import java.util.TimeZone
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Where the rider was at one second of the ride, and what the sensors read. */
data class RidePoint(
    val lat: Double,
    val lon: Double,
    val altitude: Double = 0.0,
    val heartRate: Int? = null,
    val cadence: Int? = null,
    val power: Int? = null,
    /** Power meter pedals: platform centre offsets left and right (mm), power phase start and end angles (degrees). */
    val pco: Pair<Int, Int>? = null,
    val powerPhase: Pair<Float, Float>? = null,
)

/** A ride recorded from [start], one point a second; [indoor]: on a trainer (the session's sub-sport is indoor cycling). */
class Ride(val start: Date, val points: List<RidePoint>, val indoor: Boolean = false) {

    /** The ride's id on the device: its start as a FIT time in the device's local time. */
    val localTimestamp: Long
        get() = DateTime(start).timestamp + TimeZone.getDefault().getOffset(start.time) / 1000

    val fit: ByteArray by lazy { write() }

    private fun write(): ByteArray {
        val encoder = BufferEncoder()
        val begin = DateTime(start)
        fun at(second: Int) = DateTime(begin.timestamp + second)
        val distances = points.indices.runningFold(0.0) { sum, i -> if (i == 0) sum else sum + metres(points[i - 1], points[i]) }.drop(1)
        val total = distances.lastOrNull() ?: 0.0
        val seconds = points.size.coerceAtLeast(1).toFloat()
        val speeds = distances.zipWithNext { a, b -> (b - a).toFloat() }
        encoder.write(FileIdMesg().apply { type = File.ACTIVITY; manufacturer = Manufacturer.DEVELOPMENT; product = 630; serialNumber = 630001L; timeCreated = begin })
        encoder.write(EventMesg().apply { timestamp = begin; event = Event.TIMER; eventType = EventType.START })
        points.forEachIndexed { i, point ->
            encoder.write(RecordMesg().apply {
                timestamp = at(i)
                positionLat = (point.lat / SEMICIRCLE).toInt()
                positionLong = (point.lon / SEMICIRCLE).toInt()
                altitude = point.altitude.toFloat()
                distance = distances[i].toFloat()
                speed = speeds.getOrElse(i - 1) { 0f }
                point.heartRate?.let { heartRate = it.toShort() }
                point.cadence?.let { cadence = it.toShort() }
                point.power?.let { power = it }
                point.pco?.let { (left, right) -> leftPco = left.toByte(); rightPco = right.toByte() }
                point.powerPhase?.let { (start, end) -> listOf(0 to start, 1 to end).forEach { (i, angle) -> setLeftPowerPhase(i, angle); setRightPowerPhase(i, angle) } }
            })
        }
        val end = at(points.size)
        encoder.write(EventMesg().apply { timestamp = end; event = Event.TIMER; eventType = EventType.STOP_ALL })
        val heartRates = points.mapNotNull { it.heartRate }
        val cadences = points.mapNotNull { it.cadence }
        val powers = points.mapNotNull { it.power }
        val climbs = points.zipWithNext { a, b -> b.altitude - a.altitude }
        // one lap, over all the points: its speed, heart rate, cadence and power are the session's
        encoder.write(LapMesg().apply {
            timestamp = end; startTime = begin; totalElapsedTime = seconds; totalTimerTime = seconds; totalDistance = total.toFloat()
            avgSpeed = (total / seconds).toFloat(); maxSpeed = speeds.maxOrNull() ?: 0f
            if (heartRates.isNotEmpty()) { avgHeartRate = heartRates.average().toInt().toShort(); maxHeartRate = heartRates.max().toShort() }
            if (cadences.isNotEmpty()) { avgCadence = cadences.average().toInt().toShort(); maxCadence = cadences.max().toShort() }
            if (powers.isNotEmpty()) { avgPower = powers.average().toInt(); maxPower = powers.max() }
        })
        encoder.write(SessionMesg().apply {
            timestamp = end; startTime = begin; sport = Sport.CYCLING; if (indoor) subSport = SubSport.INDOOR_CYCLING
            totalElapsedTime = seconds; totalTimerTime = seconds; totalDistance = total.toFloat()
            avgSpeed = (total / seconds).toFloat(); maxSpeed = speeds.maxOrNull() ?: 0f
            totalAscent = climbs.filter { it > 0 }.sum().toInt(); totalDescent = (-climbs.filter { it < 0 }.sum()).toInt()
            if (heartRates.isNotEmpty()) { avgHeartRate = heartRates.average().toInt().toShort(); maxHeartRate = heartRates.max().toShort() }
            if (cadences.isNotEmpty()) { avgCadence = cadences.average().toInt().toShort(); maxCadence = cadences.max().toShort() }
            if (powers.isNotEmpty()) { avgPower = powers.average().toInt(); maxPower = powers.max() }
            firstLapIndex = 0; numLaps = 1
        })
        encoder.write(ActivityMesg().apply {
            timestamp = end; numSessions = 1; totalTimerTime = seconds
            localTimestamp = this@Ride.localTimestamp - begin.timestamp + end.timestamp
        })
        return encoder.close()
    }

    private fun metres(a: RidePoint, b: RidePoint): Double {
        val dLat = Math.toRadians(b.lat - a.lat)
        val dLon = Math.toRadians(b.lon - a.lon)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLon / 2) * sin(dLon / 2)
        return 6_371_000 * 2 * atan2(sqrt(h), sqrt(1 - h))
    }

    private companion object {
        /** Degrees of one FIT semicircle. */
        const val SEMICIRCLE = 180.0 / 2147483648.0
    }
}
