package com.melnevel.globalapp.competition.join_challenge

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I3: from a challenge's detail, joining in the group the rider picks puts the rider in that group on the server. */
@RunWith(RobolectricTestRunner::class)
class JoinChallengeActivityTest {

    private fun waitFor(activity: Activity, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", check())
    }

    @Test
    fun joiningFromTheDetailPutsTheRiderInThePickedGroup() {
        val server = StandInServer.shared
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
        waitFor(detail) { joinButton.visibility == View.VISIBLE }
        joinButton.performClick()

        val join = Robolectric.buildActivity(JoinChallengeActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val groups = join.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor(join) { groups.childCount == 2 }
        groups.getChildAt(1).performClick()
        join.findViewById<TextView>(R.id.tvJoin).performClick()
        waitFor(join) { join.isFinishing }
        assertEquals("g2", competition.getAsJsonObject("_members").get("${rider.memberId}").asString)
    }
}
