/*
 * Seeds three challenges, two of them joined by the signed-in rider, opens the my-challenges list
 * and checks that only the joined ones are listed, each with an ongoing or finished state worked
 * out from its dates. It then checks that tapping a row opens the challenge detail with that
 * challenge's id.
 */
package com.melnevel.globalapp.competition.my_activities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * I3, my challenges (the settings tab's entry, shown in the cn flavour): the challenges the rider joined, each
 * with its state, and a tap opens the challenge.
 */
@RunWith(RobolectricTestRunner::class)
class MyActivitiesActivityTest {

    @Test
    fun theJoinedChallengesAreListedWithTheirStateAndOpen() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "my-challenges@example.org")
        // A joined challenge gets "_members" mapping the rider's id to group "g"; an unjoined one
        // gets an empty object.
        fun challenge(id: String, title: String, start: String, end: String, joined: Boolean) = server.state.table("competitions").insert(
            obj("competitionsActivityId" to id, "title" to title, "startDate" to start, "endDate" to end,
                "_members" to if (joined) obj("${rider.memberId}" to "g") else obj()), "_id"
        )
        // Ongoing (ends 2999), ended (autumn 2020), and running but not joined.
        challenge("mine-now", "Winter distance", "2020-01-01", "2999-12-31", true)
        challenge("mine-over", "Autumn climbs", "2020-09-01", "2020-11-30", true)
        challenge("not-mine", "Spring sprint", "2020-01-01", "2999-12-31", false)

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Launched directly with an explicit intent, as the settings entry would open it.
        val activity = Robolectric.buildActivity(MyActivitiesActivity::class.java, Intent(app, MyActivitiesActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Finds an attached row by its title text, or null when no such row is on screen yet.
        fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == title }
        // Waits until both joined challenges are shown.
        assertNotNull(awaitValue { row("Autumn climbs")?.takeIf { row("Winter distance") != null } })
        // Exactly two rows: the challenge the rider has not joined is left out.
        assertEquals(2, list.childCount)
        // Winter distance ends in 2999 and so is ongoing; Autumn climbs ended in November 2020 and
        // so is finished.
        assertEquals(app.getString(R.string.ongoing), row("Winter distance")!!.findViewById<TextView>(R.id.tvActivityStatus).text.toString())
        assertEquals(app.getString(R.string.finished), row("Autumn climbs")!!.findViewById<TextView>(R.id.tvActivityStatus).text.toString())

        row("Winter distance")!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CompetitionDetailsActivity::class.java.name, opened.component!!.className)
        // The tapped row's id travels in the "competition_id" extra.
        assertEquals("mine-now", opened.getStringExtra("competition_id"))
    }
}
