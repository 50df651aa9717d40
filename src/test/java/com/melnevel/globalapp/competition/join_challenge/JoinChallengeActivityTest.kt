/*
 * Seeds a challenge with two groups, signs a rider in, opens the challenge detail, taps join,
 * picks the second group in the join screen and confirms. The test then expects the join screen to
 * finish and the challenge row's "_members" to map the rider's id to that group's id.
 */
package com.melnevel.globalapp.competition.join_challenge

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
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

/** I3: from a challenge's detail, joining in the group the rider picks puts the rider in that group on the server. */
@RunWith(RobolectricTestRunner::class)
class JoinChallengeActivityTest {

    @Test
    fun joiningFromTheDetailPutsTheRiderInThePickedGroup() {
        val server = StandInServer.shared
        // The row has no "_members" yet; the final assertion reads "_members" from this returned
        // row.
        val competition = server.state.table("competitions").insert(
            obj(
                "competitionsActivityId" to "join-1", "title" to "October challenge", "startDate" to "2020-01-01", "endDate" to "2999-12-31",
                "groups" to list(listOf(obj("competitionsActivityGroupId" to "g1", "groupName" to "Coaches"), obj("competitionsActivityGroupId" to "g2", "groupName" to "Riders")))
            ), "_id"
        )
        val rider = SignedInRider.signIn(server, "join-challenge@example.org")
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        CompetitionDetailsActivity.start(launcher, "join-1")
        val detail = Robolectric.buildActivity(CompetitionDetailsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val joinButton = detail.findViewById<TextView>(R.id.tvJoinTheChallenge)
        // The join button is shown only once the screen has loaded the challenge, so the click
        // waits for it to be visible.
        assertNotNull(awaitValue { joinButton.takeIf { it.visibility == View.VISIBLE } })
        joinButton.performClick()

        // The join screen is built from the intent the detail screen fired on the click.
        val join = Robolectric.buildActivity(JoinChallengeActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val groups = join.findViewById<RecyclerView>(R.id.recyclerView)
        // Both groups must be bound before a row can be tapped.
        assertNotNull(awaitValue { groups.takeIf { it.childCount == 2 } })
        // The second row is "Riders", whose id is g2.
        groups.getChildAt(1).performClick()
        join.findViewById<TextView>(R.id.tvJoin).performClick()
        // The screen finishing after the join is what marks the server call as done before
        // "_members" is read.
        assertNotNull(awaitValue { join.takeIf { it.isFinishing } })
        assertEquals("g2", competition.getAsJsonObject("_members").get("${rider.memberId}").asString)
    }
}
