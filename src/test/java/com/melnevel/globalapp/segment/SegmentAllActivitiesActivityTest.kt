/*
 * Checks the screen that lists one rider's attempts on a segment. The test inserts a segment and
 * three effort rows, two for the signed-in rider and one for another account. It starts the screen
 * through SegmentAllActivitiesActivity.jump from a plain host activity and waits for the rows to
 * appear. It asserts which dates and times are shown and that the other account's attempt is not.
 * Tapping a row must start SportsDetailActivity for that attempt's ride.
 */
package com.melnevel.globalapp.segment

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I1, all attempts: a segment's screen lists every ride of the rider on it with its time, and a row opens that ride. */
@RunWith(RobolectricTestRunner::class)
class SegmentAllActivitiesActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theRidersAttemptsAreListedAndOpenTheirRide() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "segment-attempts@example.org")
        // A second account whose effort on the same segment must not be listed for the signed-in
        // rider.
        val other = server.state.createAccount("segment-attempts-other@example.org", "Secret-123")
        val segment = server.state.table("segments").insert(obj("title" to "Quarry climb", "_owner" to rider.memberId, "distance" to 900.0))
        // Index n staggers each effort by one day (86 400 000 ms) on _start and gives it a time of
        // 200 + 10·n seconds, so the efforts last 200, 210 and 220 s for rides 301, 302 and 303.
        listOf(Triple(rider.memberId, 301, "2024-04-01 07:00:00"), Triple(rider.memberId, 302, "2024-05-01 07:00:00"), Triple(other.id, 303, "2024-05-02 07:00:00"))
            .forEachIndexed { n, (who, ride, day) ->
                server.state.table("segmentEfforts").insert(obj("_owner" to who, "segmentId" to segment.i("_id"), "rideId" to ride,
                    "_start" to 1_700_000_000_000L + n * 86_400_000L, "startTime" to day, "time" to 200 + n * 10))
            }
        // A set-up bare Activity serves only as the context for jump; the intent jump starts is
        // captured through the shadow and launched below.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        SegmentAllActivitiesActivity.jump(launcher, "${segment.i("_id")}")
        ActivityScenario.launch<SegmentAllActivitiesActivity>(shadowOf(launcher).nextStartedActivity).use {
            // The test waits for the newer attempt's row, idling the main looper on each poll.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("2024-05-01 07:00:00")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("2024-04-01 07:00:00").assertExists()
            // 00:03:30 is 210 s, the time of the second effort (ride 302), shown as hours, minutes
            // and seconds.
            compose.onNodeWithText("00:03:30").assertExists()
            // The other account's attempt on 2024-05-02 is filtered out.
            compose.onNodeWithText("2024-05-02 07:00:00").assertDoesNotExist()

            compose.onNodeWithText("2024-05-01 07:00:00").performClick()
            val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(SportsDetailActivity::class.java.name, opened.component!!.className)
            // 302 is the ride of the tapped 2024-05-01 attempt; the default 0 would show that the
            // extra was missing.
            assertEquals(302, opened.getIntExtra(SportsDetailActivity.RIDE_ID, 0))
        }
    }
}
