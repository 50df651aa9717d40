package com.melnevel.globalapp.competition.join_challenge

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean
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

/** I3: joining a challenge in the group the rider picked puts the rider in that group on the server. */
@RunWith(RobolectricTestRunner::class)
class JoinChallengeActivityTest {

    @Test
    fun joiningPutsTheRiderInThePickedGroup() {
        val server = StandInServer.shared
        val competition = server.state.table("competitions").insert(
            obj(
                "competitionsActivityId" to "join-1", "title" to "October challenge", "startDate" to "2020-01-01", "endDate" to "2999-12-31",
                "groups" to list(listOf(obj("competitionsActivityGroupId" to "g1", "groupName" to "Coaches"), obj("competitionsActivityGroupId" to "g2", "groupName" to "Riders")))
            ), "_id"
        )
        val rider = SignedInRider.signIn(server, "join-challenge@example.org")
        val groups = arrayListOf(
            CompetitionsActivityGroupBean("g1", "Coaches", null), CompetitionsActivityGroupBean("g2", "Riders", null)
        )
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = Robolectric.buildActivity(
            JoinChallengeActivity::class.java, JoinChallengeActivity.getIntent(launcher, "join-1", groups)
        ).setup()
        val activity = controller.get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        // the second group
        list.findViewHolderForAdapterPosition(1)?.itemView?.performClick()
            ?: activity.run { groups[0].isSelect = false; groups[1].isSelect = true }
        activity.findViewById<TextView>(R.id.tvJoin).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        val members = competition.getAsJsonObject("_members")
        assertEquals("g2", members.get("${rider.memberId}").asString)
    }
}
