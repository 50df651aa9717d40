package com.melnevel.globalapp.segment

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.device.Ride
import com.melnevel.stubs.device.RidePoint
import com.melnevel.stubs.server.RideApi
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.s
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I2: the part of a ride the rider picks (its length shown) is saved as a segment (with its track) and opens in its detail; a blank title saves nothing. */
@RunWith(RobolectricTestRunner::class)
class SegmentActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePickedPartOfARideBecomesASegment() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "segment-create@example.org")
        // half an hour riding north at 5 m/s, climbing 1 m every 10 s
        val points = (0 until 1800).map { RidePoint(45.0 + it * 0.000045, 7.0, 300.0 + it / 10.0) }
        // The ride is dated 3 600 000 ms, one hour, before now.
        server.state.files["segment-create.fit"] = Ride(Date(System.currentTimeMillis() - 3_600_000), points).fit
        val rideId = RideApi.addRide(server.state, rider.memberId, "segment-create.fit", "segment-create.fit", false).i("rideId")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val save = app.getString(R.string.save)
        // A function rather than a value, so each call queries the segments table again and sees
        // rows written since the last call.
        fun mine() = server.state.table("segments").where { it.i("_owner") == rider.memberId }

        ActivityScenario.launch<SegmentActivity>(Intent(app, SegmentActivity::class.java).putExtra("rideId", rideId)).use { scenario ->
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runCatching { compose.onNodeWithText(save).assertIsEnabled() }.isSuccess }
            var metres = 0.0
            scenario.onActivity { metres = it.viewModel.distance }
            assertTrue(metres > 1000)
            // The label is matched by substring, for example 9000 m gives "9.00Km"; Locale.ENGLISH
            // keeps the decimal point a dot.
            compose.onNodeWithText(String.format(Locale.ENGLISH, "%.2fKm", metres / 1000), substring = true).assertExists()
            // The first Save opens a second Save control, and onLast picks that one, the last node
            // with the text.
            compose.onNodeWithText(save).performClick()
            compose.onAllNodesWithText(save).onLast().performClick()
            compose.waitForIdle()
            // Confirming with an empty title must leave the rider with no segments.
            assertEquals(0, mine().size)

            // The screen's only editable text node receives the title.
            compose.onNode(hasSetTextAction()).performTextInput("Mill climb")
            compose.onNodeWithText(app.getString(R.string.climb)).performClick()
            compose.onAllNodesWithText(save).onLast().performClick()
            // Saving is finished once the app has queued the start of another activity; the
            // assertions after the block check which one.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
        }
        val segment = mine().single()
        assertEquals("Mill climb", segment.s("title"))
        assertEquals(1, segment.i("segmentsType"))
        // The saved track must keep more than 100 of the ride's 1800 points.
        assertTrue(segment.getAsJsonObject("_info").getAsJsonArray("coords").size() > 100)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SegmentDetailActivity::class.java.name, opened.component!!.className)
        // The detail screen gets the new segment's id as a string extra named "id".
        assertEquals("${segment.i("_id")}", opened.getStringExtra("id"))
    }
}
