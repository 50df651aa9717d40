package com.melnevel.globalapp.competition.detail

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * I3, a challenge's leaderboard: a rider who joined opens the challenge on its leaderboard, with the rider's
 * own place on top and the group's riders by distance below; picking another group shows that group's riders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the leaderboard sits below the challenge's picture and figures
class CompetitionDetailsActivityTest {

    @Test
    fun aJoinedRiderSeesTheGroupsLeaderboardAndCanSwitchGroups() {
        val server = StandInServer.shared
        // Nicknames are set on each account so the leaderboard rows can be told apart by name.
        val rider = SignedInRider.signIn(server, "leaderboard@example.org")
        val ann = server.state.createAccount("leaderboard-ann@example.org", "Secret-123").apply { profile.addProperty("nickName", "Ann") }
        val bob = server.state.createAccount("leaderboard-bob@example.org", "Secret-123").apply { profile.addProperty("nickName", "Bob") }
        server.state.accounts[rider.memberId]!!.profile.addProperty("nickName", "Me")
        // Rides two days ago of 600, 1200 and 300; only the rider and Ann share the "club" group.
        RidesOnServer.add(server, rider.memberId, RidesOnServer.daysAgo(2), 600)
        RidesOnServer.add(server, ann.id, RidesOnServer.daysAgo(2), 1200)
        RidesOnServer.add(server, bob.id, RidesOnServer.daysAgo(2), 300)
        // The groups list puts "Open" first and "Club" second; "_members" puts the rider and Ann
        // in club and Bob in open.
        server.state.table("competitions").insert(
            obj("competitionsActivityId" to "board-1", "title" to "Winter distance", "startDate" to "2020-01-01", "endDate" to "2999-12-31",
                "groups" to list(listOf(obj("competitionsActivityGroupId" to "open", "groupName" to "Open"), obj("competitionsActivityGroupId" to "club", "groupName" to "Club"))),
                "_members" to obj("${rider.memberId}" to "club", "${ann.id}" to "club", "${bob.id}" to "open")), "_id"
        )

        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        CompetitionDetailsActivity.start(launcher, "board-1")
        val detail = Robolectric.buildActivity(CompetitionDetailsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // single() fails unless exactly one leaderboard fragment is attached.
        val board = detail.supportFragmentManager.fragments.filterIsInstance<CompetitionLeaderboardFragment>().single().requireView()
        val rows = board.findViewById<RecyclerView>(R.id.recyclerView)
        fun names() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        // Waits for three rows: the rider's own row on top, then the club ranked by distance.
        assertNotNull(awaitValue { names().takeIf { it.size == 3 } })
        // Ann's 1200 ranks above the rider's 600, which is why "Me" appears again second; Bob, in
        // the other group, is absent.
        assertEquals(listOf("Me", "Ann", "Me"), names())
        // the rider's own row on top keeps its number; in the list, second place has its medal
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.ranking).visibility)
        // Row 2 is the rider at second place in the list, so it gets a medal while the top copy
        // keeps its number.
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById<View>(R.id.ivMedal).visibility)

        val groups = board.findViewById<RecyclerView>(R.id.rvCompetitionGroup)
        // The first group item is "Open": only Bob is listed, with no own row above him since the
        // rider is not in that group.
        groups.getChildAt(0).performClick()
        assertNotNull(awaitValue { names().takeIf { it == listOf("Bob") } })
    }

    @Test
    fun theChallengesDetailsShowAgainAfterTheScreenTurns() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "details-${System.nanoTime()}@example.org")
        val url = "${server.baseUrl}/challenges/spring-1.html"
        server.state.table("competitions").insert(
            obj("competitionsActivityId" to "spring-1", "title" to "Spring distance", "startDate" to "2020-01-01", "endDate" to "2999-12-31",
                "detailsUrl" to url, "groups" to list(listOf(obj("competitionsActivityGroupId" to "open", "groupName" to "Open")))), "_id"
        )

        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        CompetitionDetailsActivity.start(launcher, "spring-1")
        val screen = Robolectric.buildActivity(CompetitionDetailsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        // Returns null until the details fragment and its web view exist, and otherwise gives the
        // last URL the web view loaded; it goes through screen.get() so it sees the activity built
        // after recreate().
        fun shownUrl() = screen.get().supportFragmentManager.fragments.filterIsInstance<CompetitionDetailInfoFragment>().singleOrNull()
            ?.view?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
        assertNotNull(awaitValue { shownUrl()?.takeIf { it == url } })

        // the phone turned: the screen is built again and loads the challenge again
        screen.recreate()
        // recreate() builds a new activity instance, so the URL must be loaded again by the new
        // fragment.
        assertNotNull(awaitValue { shownUrl()?.takeIf { it == url } })
    }
}
