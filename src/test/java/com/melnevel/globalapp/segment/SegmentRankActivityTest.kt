/*
 * Checks a segment's leaderboard. The test inserts three efforts for two accounts, launches
 * SegmentRankActivity with the segment id and isShowAll set to false, and polls the Compose tree.
 * It waits for the other account's best time in first place and for the rider's own time in second
 * place, which appears twice.
 */
package com.melnevel.globalapp.segment

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I1: a segment's leaderboard lists the riders' best times on it, fastest first, from its first page. */
@RunWith(RobolectricTestRunner::class)
class SegmentRankActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun leaderboardListsTheRidersTimesFastestFirst() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "segment-rank@example.org")
        // A second account whose faster efforts push the signed-in rider down to second place.
        val other = server.state.createAccount("segment-rank-other@example.org", "Secret-123")
        val segment = server.state.table("segments").insert(obj("title" to "Old mill climb", "_owner" to rider.memberId, "distance" to 1200.0))
        // The other account has two efforts, 200 s and 230 s; only its faster 200 s is expected to
        // rank, ahead of the rider's 245 s.
        listOf(rider.memberId to 245, other.id to 200, other.id to 230).forEach { (who, time) ->
            server.state.table("segmentEfforts").insert(
                obj("_owner" to who, "segmentId" to segment.i("_id"), "rideId" to 77, "_start" to 1_700_000_000_000L, "startTime" to "2024-05-01 08:00:00", "time" to time)
            )
        }
        // The id goes in as a string extra; isShowAll false asks for the first page only.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SegmentRankActivity::class.java)
            .putExtra("id", "${segment.i("_id")}").putExtra("isShowAll", false)
        // the rider's own place shows above the list and again in it
        ActivityScenario.launch<SegmentRankActivity>(intent).use {
            // 200 s is 00:03:20; the matching node must hold both the place "1" and that time.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("1") and hasText("00:03:20")).fetchSemanticsNodes().isNotEmpty() }
            // 245 s is 00:04:05 at place 2; exactly two such nodes are expected, the rider's own
            // row above the list and the same row inside it.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("2") and hasText("00:04:05")).fetchSemanticsNodes().size == 2 }
        }
    }
}
