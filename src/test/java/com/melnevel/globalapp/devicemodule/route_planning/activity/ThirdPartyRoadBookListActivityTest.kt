package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.route_planning.fragment.MyRoadBookListFragment
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.melnevel.globalapp.eventually
import java.time.Duration

/** Importing routes from a linked Strava account: the account's routes are listed, and a chosen one becomes a route book, shown on My routes by "Check". */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyRoadBookListActivityTest {
    private val server = StandInServer.shared

    private fun waitUntil(cond: () -> Boolean) = eventually(30_000, condition = cond)

    @Test
    fun aChosenStravaRouteIsImported() {
        val me = SignedInRider.signIn(server, "strava-${System.nanoTime()}@example.org")
        val athlete = "athlete-${me.memberId}"
        server.state.accounts[me.memberId]!!.linked["strava"] = athlete
        val points = JsonArray().apply {
            add(JsonArray().apply { add(47.37); add(8.54); add(410.0) })
            add(JsonArray().apply { add(47.38); add(8.56); add(430.0) })
            add(JsonArray().apply { add(47.39); add(8.57); add(400.0) })
        }
        server.state.table("stravaRoutes").insert(JsonObject().apply {
            addProperty("athlete", athlete); addProperty("name", "Lake path"); addProperty("distance", 2100.0)
            addProperty("elevation_gain", 20); add("points", points)
        }, "_id")

        val activity = Robolectric.buildActivity(ThirdPartyRoadBookListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        val sync = activity.findViewById<View>(R.id.llSync)
        waitUntil { list.childCount == 1 }
        assertFalse(sync.isEnabled)
        // the descent, from the route's points
        assertEquals("30", list.getChildAt(0).findViewById<TextView>(R.id.tvDescent).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.llSelect).performClick()
        sync.performClick()
        waitUntil { server.state.table("routes").where { it.get("_owner")?.asInt == me.memberId }.isNotEmpty() }
        assertEquals("Lake path", server.state.table("routes").where { it.get("_owner")?.asInt == me.memberId }.single().get("title").asString)

        // H5: "Check" on the success prompt opens the route books on My routes, listing the import (no file picker)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        val books = Robolectric.buildActivity(RoadBookAndSegmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // My routes reads its first page back from the cache 50 ms after writing it, on the main thread: the looper's clock moves
        eventually(30_000, Duration.ofMillis(20)) { find(books.supportFragmentManager)?.mAdapter?.snapshot()?.items?.map { it.title } == listOf("Lake path") }
        assertNull(shadowOf(books).nextStartedActivity)
    }

    private fun find(fm: FragmentManager): MyRoadBookListFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? MyRoadBookListFragment ?: find(it.childFragmentManager) }
}
