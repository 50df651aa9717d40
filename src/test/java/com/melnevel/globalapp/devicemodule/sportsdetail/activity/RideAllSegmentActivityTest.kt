package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * I1, a ride's segments: the segments a ride passed are listed with the rider's place on each (a medal on
 * the podium only), and a row opens that segment's detail for the ride.
 */
@RunWith(RobolectricTestRunner::class)
class RideAllSegmentActivityTest {

    @Test
    fun aRidesSegmentsShowTheRidersPlaceAndOpenTheirDetail() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "ride-segments@example.org")
        // Three other accounts supply competing efforts; the first of them also owns every
        // segment.
        val others = (1..3).map { server.state.createAccount("ride-segments-$it@example.org", "Secret-123").id }
        // No ride row is created; the ride id only ties the rider's efforts together.
        val rideId = 900_001
        // Inserts the segment and then one effort per rider: the signed-in rider's time is on
        // rideId, and the others' times are on ride 5. zip pairs accounts with times only up to
        // the shorter list, so a segment can have fewer rivals than accounts.
        fun segment(title: String, mine: Int, vararg theirs: Int) = server.state.table("segments").insert(obj("title" to title, "_owner" to others[0], "distance" to 1500.0)).also { g ->
            (listOf(rider.memberId to mine) + others.zip(theirs.toList())).forEach { (who, time) ->
                server.state.table("segmentEfforts").insert(obj("_owner" to who, "segmentId" to g.i("_id"), "rideId" to if (who == rider.memberId) rideId else 5,
                    "_start" to 1_700_000_000_000L, "startTime" to "2024-05-01 08:00:00", "time" to time))
            }
        }
        // 100 beats the single rival's 120, so the rider is first and earns a medal.
        val fastest = segment("Harbour sprint", 100, 120)
        // 900 is slower than all of 600, 700 and 800, so the rider is fourth and gets no medal.
        segment("Long drag", 900, 600, 700, 800)
        // No effort is recorded on this segment, so it must be left out of the list, which keeps
        // the list at two rows.
        server.state.table("segments").insert(obj("title" to "Not on this ride", "_owner" to others[0], "distance" to 800.0))

        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        RideAllSegmentActivity.jump(launcher, rideId)
        val activity = Robolectric.buildActivity(RideAllSegmentActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        // Only rows currently laid out as children are searched; the result is null until a row
        // with that title is drawn.
        fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle).text == title }
        // The test waits until the sprint row exists and the list holds exactly two rows, so the
        // unused segment being absent is confirmed.
        assertNotNull(awaitValue { row("Harbour sprint")?.takeIf { list.childCount == 2 } })
        assertEquals(View.VISIBLE, row("Harbour sprint")!!.findViewById<View>(R.id.ivRank).visibility)
        assertEquals(View.GONE, row("Long drag")!!.findViewById<View>(R.id.ivRank).visibility)

        row("Harbour sprint")!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SegmentDetailActivity::class.java.name, opened.component!!.className)
        // The segment id is passed as a string extra and the ride id as an int extra.
        assertEquals("${fastest.i("_id")}", opened.getStringExtra("id"))
        assertEquals(rideId, opened.getIntExtra("rideId", 0))
    }
}
