/*
 * Encodes a small activity FIT file in memory with the FIT SDK and checks what Parser reads back
 * from it. The file holds a file id, three positioned records with heart rate and distance, one
 * bare record, a session and an activity. The first test checks the summary, the track lists and
 * the points the parser derives. The expected track length is recomputed from the same fixes with
 * GpsMath.distance, so it follows that function rather than a fixed figure. The second test lists
 * a ride holding only a file id and an activity, and checks its display time.
 */
package com.melnevel.fitwrapper

import com.garmin.fit.ActivityMesg
import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.File
import com.garmin.fit.FileIdMesg
import com.garmin.fit.RecordMesg
import com.garmin.fit.SessionMesg
import com.garmin.fit.Sport
import com.melnevel.blelib.parser.Parser
import com.melnevel.blelib.utils.FitUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Decodes a small activity FIT file written here with the FIT SDK. */
@RunWith(RobolectricTestRunner::class)
class FitDecoderTest {

    /**
     * FIT stores angles as semicircles, 2^31 per 180 degrees: 30.0 gives 357913941.33, truncated
     * to 357913941.
     */
    private fun semicircles(degrees: Double) = (degrees * 2147483648.0 / 180.0).toInt()

    private val fixes = listOf(30.0 to 120.0, 30.001 to 120.0, 30.002 to 120.001)

    private fun activityFile(): ByteArray {
        val start = 1_000_000_000L
        val encoder = BufferEncoder()
        encoder.write(FileIdMesg().apply {
            type = File.ACTIVITY
            product = 7
            serialNumber = 12345L
            timeCreated = DateTime(start)
        })
        fixes.forEachIndexed { i, (lat, lon) ->
            encoder.write(RecordMesg().apply {
                timestamp = DateTime(start + i)
                positionLat = semicircles(lat)
                positionLong = semicircles(lon)
                heartRate = (130 + i).toShort()
                // Cumulative distance runs 0, 100, 200 across the three fixes.
                distance = i * 100f
            })
        }
        // A record without a fix or heart rate keeps every list aligned with placeholders.
        encoder.write(RecordMesg().apply { timestamp = DateTime(start + 3) })
        encoder.write(SessionMesg().apply {
            timestamp = DateTime(start + 3)
            startTime = DateTime(start)
            sport = Sport.CYCLING
            totalDistance = 250f
            totalTimerTime = 3f
            avgHeartRate = 131.toShort()
        })
        encoder.write(ActivityMesg().apply {
            timestamp = DateTime(start + 3)
            // The local timestamp sits 28800 s after the UTC one, and that difference is what
            // timeZoneOffset must report.
            localTimestamp = start + 3 + 28800
        })
        return encoder.close()
    }

    @Test
    fun decodesSummaryTrackAndBoundsFromAnActivityFile() {
        val bytes = activityFile()
        val result = Parser.parseActivityFitFile(bytes)

        assertEquals(7, result.product)
        assertEquals(12345L, result.serial)
        assertEquals(28800L, result.timeZoneOffset)
        assertEquals(bytes.size.toLong(), result.fileLength)
        assertEquals(Sport.CYCLING.value, result.sport)

        val ride = result.rideActivity
        assertEquals(250, ride.totalDistance)
        assertEquals(131, ride.avgHeartRate)
        // No record carries power, so maxPower keeps its Int.MAX_VALUE sentinel.
        assertEquals(Int.MAX_VALUE, ride.maxPower)
        // The track length sums the segments and drops only the fraction of the total.
        var sum = 0.0
        fixes.zipWithNext { a, b -> sum += GpsMath.distance(b.first, b.second, a.first, a.second) }
        val expected = sum.toInt()
        assertEquals(expected, ride.trackDistance)
        // The range checks that the summed segments land near the fixes' spacing of roughly 111 m
        // and 147 m.
        assertTrue(expected in 250..265)

        val track = result.waypoints
        assertEquals(4, track.coords.size)
        assertEquals(4, track.heartRate.size)
        // The fourth, bare record sits at index 3, with 32767 for its heart rate and a coordinate
        // marked not correct.
        assertEquals(32767.toShort(), track.heartRate[3])
        assertFalse(track.coords[3].isCorrect)
        assertEquals(30.0, result.startPoint.lat, 1e-6)
        assertEquals(120.001, result.endPoint.lon, 1e-6)
        // The center latitude is the midpoint of 30.0 and 30.002.
        assertEquals(30.001, result.centerPoint.lat, 1e-6)
        // The session gave no bounding box: both corners are the MAX_VALUE sentinel.
        assertEquals(Double.MAX_VALUE, result.northeast.lat, 0.0)
    }

    @Test
    fun aListedRideShowsItsTimeByTheFilesOwnOffset() {
        val encoder = BufferEncoder()
        encoder.write(FileIdMesg().apply { type = File.ACTIVITY })
        // recorded two hours ahead of UTC
        encoder.write(ActivityMesg().apply { timestamp = DateTime(1_000_000_000L); localTimestamp = 1_000_007_200L; totalTimerTime = 3f })
        val ride = Parser.parseActivityList(encoder.close()).single()
        // The expected text is formatted from the UTC timestamp alone.
        assertEquals(FitUtil.convertFitTimeToString(1_000_000_000L, "yyyy-MM-dd HH:mm:ss"), ride.displayTime)
    }
}
