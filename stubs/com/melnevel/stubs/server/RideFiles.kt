/*
 * Stand-in for the app server's ride-file work: decodes an uploaded FIT activity with the FIT SDK
 * (summary, laps, track), writes GPX/TCX exports from the decoded track, writes a FIT course file
 * for a stored route (the route file the app downloads and sends to the device), and encodes
 * tracks as the polyline strings the app's gpsCoords fields carry.
 */
package com.melnevel.stubs.server

import com.garmin.fit.BufferEncoder
import com.garmin.fit.CourseMesg
import com.garmin.fit.DateTime
import com.garmin.fit.Decode
import com.garmin.fit.EventMesg
import com.garmin.fit.Event
import com.garmin.fit.EventType
import com.garmin.fit.FileIdMesg
import com.garmin.fit.LapMesg
import com.garmin.fit.Manufacturer
import com.garmin.fit.Mesg
import com.garmin.fit.MesgNum
import com.garmin.fit.RecordMesg
import com.garmin.fit.SessionMesg
import com.garmin.fit.Sport
import com.google.gson.JsonObject
import com.melnevel.stubs.server.ServerState.Companion.obj
import java.io.ByteArrayInputStream
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object RideFiles {
    class Point(val lat: Double, val lon: Double, val alt: Double, val time: Long, val hr: Int?, val cad: Int?, val power: Int?)

    class Decoded(val summary: JsonObject, val laps: List<JsonObject>, val points: List<Point>)

    private const val SEMI = 180.0 / 2147483648.0
    // times as the app reads them (FriendChatAdapter.DATE_FORMAT, DigitalDisplayUtil): local "yyyy-MM-dd HH:mm:ss"
    fun time(epochMs: Long): String =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochMilli(epochMs).atZone(ZoneId.systemDefault()))

    // speeds as the app reads them: m/s (it multiplies by 3.6 to show km/h)
    private fun ms(speed: Float?) = speed?.toDouble() ?: 0.0

    /** Decodes a FIT activity; refuses a file that is not one. */
    fun decode(bytes: ByteArray): Decoded {
        val decode = Decode()
        if (!decode.checkFileIntegrity(ByteArrayInputStream(bytes))) throw Refused(403, "not a valid FIT file", 4000)
        val sessions = ArrayList<SessionMesg>()
        val laps = ArrayList<LapMesg>()
        val points = ArrayList<Point>()
        Decode().read(ByteArrayInputStream(bytes), com.garmin.fit.MesgListener { m: Mesg ->
            when (m.num) {
                MesgNum.SESSION -> sessions += SessionMesg(m)
                MesgNum.LAP -> laps += LapMesg(m)
                MesgNum.RECORD -> {
                    val r = RecordMesg(m)
                    if (r.positionLat != null && r.positionLong != null && r.timestamp != null)
                        points += Point(r.positionLat * SEMI, r.positionLong * SEMI, (r.enhancedAltitude ?: r.altitude ?: 0f).toDouble(),
                            r.timestamp.date.time, r.heartRate?.toInt(), r.cadence?.toInt(), r.power)
                }
            }
        })
        val s = sessions.firstOrNull() ?: throw Refused(403, "FIT file holds no session", 4002)
        val start = s.startTime?.date?.time ?: points.firstOrNull()?.time ?: System.currentTimeMillis()
        val elapsed = (s.totalElapsedTime ?: 0f).toInt()
        val summary = obj(
            "startTime" to time(start), "endTime" to time(start + elapsed * 1000L), "_start" to start,
            "totalTime" to elapsed, "movingTime" to (s.totalTimerTime ?: 0f).toInt(),
            "rideDistance" to ((s.totalDistance ?: 0f) * 100).toLong(), "calorie" to (s.totalCalories ?: 0),
            "avgSpeed" to ms(s.enhancedAvgSpeed ?: s.avgSpeed), "avgMovingSpeed" to ms(s.enhancedAvgSpeed ?: s.avgSpeed),
            "maxSpeed" to ms(s.enhancedMaxSpeed ?: s.maxSpeed),
            "minHrm" to (s.minHeartRate ?: 0), "avgHrm" to (s.avgHeartRate ?: 0), "maxHrm" to (s.maxHeartRate ?: 0),
            "avgCad" to (s.avgCadence ?: 0), "maxCad" to (s.maxCadence ?: 0), "avgPower" to (s.avgPower ?: 0), "maxPower" to (s.maxPower ?: 0),
            // a session without altitudes: the records' altitudes
            "avgAltitude" to (s.enhancedAvgAltitude ?: s.avgAltitude ?: points.map { it.alt }.average().takeIf { points.isNotEmpty() } ?: 0f).toInt(),
            "maxAltitude" to (s.maxAltitude ?: points.maxOfOrNull { it.alt } ?: 0f).toInt(),
            "minAltitude" to (s.minAltitude ?: points.minOfOrNull { it.alt } ?: 0f).toInt(), "totalAscent" to (s.totalAscent ?: 0), "totalDescent" to (s.totalDescent ?: 0),
            "avgTemperature" to (s.avgTemperature ?: 0), "maxTemperature" to (s.maxTemperature ?: 0),
            "pwrNP" to s.normalizedPower?.toString(), "pwrIF" to s.intensityFactor?.toString(), "pwrTSS" to s.trainingStressScore?.toString(),
            // the app's exercise types: 0 a ride outdoors, 1 indoor cycling
            "exerciseType" to if (s.subSport == com.garmin.fit.SubSport.INDOOR_CYCLING || s.subSport == com.garmin.fit.SubSport.VIRTUAL_ACTIVITY) 1 else 0,
            "startPosLat" to (points.firstOrNull()?.lat ?: 0.0), "startPosLon" to (points.firstOrNull()?.lon ?: 0.0),
            "endPosLat" to (points.lastOrNull()?.lat ?: 0.0), "endPosLon" to (points.lastOrNull()?.lon ?: 0.0),
            "fraction" to maxGrade(points),
            "peakPower" to ServerState.list(peakPower(points)),
        )
        // a lap's row, and last (the app reads it as the total) the session's, whose figures the FIT profile names alike;
        // a value the file doesn't hold is left out (the app shows "--" for it)
        fun row(lap: Any, m: Mesg): JsonObject {
            fun f(name: String) = m.getFieldFloatValue(name)
            fun n(name: String) = m.getFieldIntegerValue(name)
            return obj(*listOf("lap" to lap, "times" to (f("total_timer_time") ?: 0f).toInt(), "distance" to (f("total_distance") ?: 0f).toDouble(),
                "avgSpeed" to ms(f("enhanced_avg_speed") ?: f("avg_speed")), "maxSpeed" to ms(f("enhanced_max_speed") ?: f("max_speed")),
                "speed" to ms(f("enhanced_avg_speed") ?: f("avg_speed")),
                "avgHr" to n("avg_heart_rate"), "maxHr" to n("max_heart_rate"), "avgCad" to n("avg_cadence"), "maxCad" to n("max_cadence"),
                "avgPower" to n("avg_power"), "maxPower" to n("max_power"), "normalizedPower" to n("normalized_power"),
                "totalAscent" to n("total_ascent"), "totalDescent" to n("total_descent"), "totalCalories" to n("total_calories"),
                "avgTemperature" to n("avg_temperature"), "avgPosGrade" to f("avg_pos_grade"),
                "avgPosVerticalSpeed" to f("avg_pos_vertical_speed"), "avgNegVerticalSpeed" to f("avg_neg_vertical_speed"),
                "leftBalance" to balance(n("left_right_balance"), true), "rightBalance" to balance(n("left_right_balance"), false))
                .filter { it.second != null }.toTypedArray())
        }
        return Decoded(summary, laps.mapIndexed { i, l -> row(i + 1, l) } + row("Total", s), points)
    }

    /** The best average power over each span (s) the ride is long enough for, and the sample it starts at. */
    private fun peakPower(points: List<Point>): List<JsonObject> {
        val watts = points.map { (it.power ?: 0).toDouble() }
        if (watts.none { it > 0 }) return emptyList()
        val sums = watts.runningFold(0.0, Double::plus)
        return listOf(1, 3, 5, 10, 30, 60, 300, 600, 1200, 1800, 3600).filter { it <= watts.size }.map { span ->
            val from = (0..watts.size - span).maxBy { sums[it + span] - sums[it] }
            obj("type" to "$span", "maxPower" to "${Math.round((sums[from + span] - sums[from]) / span)}", "idx" to from)
        }
    }

    /** FIT left_right_balance: bit 15 set means the value (0.01 %) is the right pedal's share; the app reads whole percent. */
    private fun balance(raw: Int?, left: Boolean): Int? {
        if (raw == null) return null
        val pct = (raw and 0x3FFF) / 100.0
        val isRight = raw and 0x8000 != 0
        return Math.round(if (isRight == left) 100 - pct else pct).toInt()
    }

    private fun maxGrade(points: List<Point>): Double = points.zipWithNext().maxOfOrNull { (a, b) ->
        val d = distance(a.lat, a.lon, b.lat, b.lon)
        if (d < 5) 0.0 else (b.alt - a.alt) / d * 100
    } ?: 0.0

    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = 6371000.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 2 * r * Math.asin(Math.sqrt(a))
    }

    /** Google's encoded polyline, as the app's gpsCoords fields carry (decoded with PolylineEncoding). */
    fun polyline(points: List<Pair<Double, Double>>): String {
        val sb = StringBuilder()
        var lastLat = 0L
        var lastLon = 0L
        fun put(v: Long) {
            var x = if (v < 0) (v shl 1).inv() else v shl 1
            while (x >= 0x20) { sb.append(((0x20 or (x and 0x1f).toInt()) + 63).toChar()); x = x shr 5 }
            sb.append((x + 63).toInt().toChar())
        }
        for ((lat, lon) in points) {
            val la = Math.round(lat * 1e5)
            val lo = Math.round(lon * 1e5)
            put(la - lastLat); put(lo - lastLon)
            lastLat = la; lastLon = lo
        }
        return sb.toString()
    }

    fun gpx(name: String, points: List<Point>): ByteArray = buildString {
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"Melnevel\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n")
        append("<trk><name>").append(xml(name)).append("</name><trkseg>\n")
        points.forEach { p ->
            append("<trkpt lat=\"${p.lat}\" lon=\"${p.lon}\"><ele>${p.alt}</ele>")
            if (p.time > 0) append("<time>${Instant.ofEpochMilli(p.time)}</time>")
            append("</trkpt>\n")
        }
        append("</trkseg></trk>\n</gpx>\n")
    }.toByteArray()

    fun tcx(summary: JsonObject, points: List<Point>): ByteArray = buildString {
        val start = Instant.ofEpochMilli(summary.get("_start").asLong)
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<TrainingCenterDatabase xmlns=\"http://www.garmin.com/xmlschemas/TrainingCenterDatabase/v2\">\n")
        append("<Activities><Activity Sport=\"Biking\"><Id>$start</Id><Lap StartTime=\"$start\">")
        append("<TotalTimeSeconds>${summary.i("movingTime")}</TotalTimeSeconds><DistanceMeters>${summary.d("rideDistance") / 100}</DistanceMeters>")
        append("<Calories>${summary.i("calorie")}</Calories><Intensity>Active</Intensity><TriggerMethod>Manual</TriggerMethod><Track>\n")
        points.forEach { p ->
            append("<Trackpoint><Time>${Instant.ofEpochMilli(p.time)}</Time><Position><LatitudeDegrees>${p.lat}</LatitudeDegrees>")
            append("<LongitudeDegrees>${p.lon}</LongitudeDegrees></Position><AltitudeMeters>${p.alt}</AltitudeMeters>")
            p.hr?.let { append("<HeartRateBpm><Value>$it</Value></HeartRateBpm>") }
            p.cad?.let { append("<Cadence>$it</Cadence>") }
            append("</Trackpoint>\n")
        }
        append("</Track></Lap></Activity></Activities>\n</TrainingCenterDatabase>\n")
    }.toByteArray()

    private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /** A FIT course file for a route: its track as records, distances along it, start and end events. */
    fun course(name: String, track: List<Triple<Double, Double, Double>>): ByteArray {
        val enc = BufferEncoder()
        val now = DateTime(java.util.Date())
        enc.write(FileIdMesg().apply { type = com.garmin.fit.File.COURSE; manufacturer = Manufacturer.DEVELOPMENT; timeCreated = now })
        enc.write(CourseMesg().apply { setName(name.take(15)); sport = Sport.CYCLING })
        enc.write(EventMesg().apply { timestamp = now; event = Event.TIMER; eventType = EventType.START })
        var dist = 0.0
        track.forEachIndexed { i, (lat, lon, alt) ->
            if (i > 0) dist += distance(track[i - 1].first, track[i - 1].second, lat, lon)
            enc.write(RecordMesg().apply {
                timestamp = DateTime(now.timestamp + i)
                positionLat = (lat / SEMI).toInt(); positionLong = (lon / SEMI).toInt()
                altitude = alt.toFloat(); distance = dist.toFloat()
            })
        }
        enc.write(EventMesg().apply { timestamp = DateTime(now.timestamp + track.size); event = Event.TIMER; eventType = EventType.STOP_ALL })
        enc.write(LapMesg().apply {
            timestamp = DateTime(now.timestamp + track.size); startTime = now; totalDistance = dist.toFloat()
            track.firstOrNull()?.let { startPositionLat = (it.first / SEMI).toInt(); startPositionLong = (it.second / SEMI).toInt() }
            track.lastOrNull()?.let { endPositionLat = (it.first / SEMI).toInt(); endPositionLong = (it.second / SEMI).toInt() }
        })
        return enc.close()
    }
}
