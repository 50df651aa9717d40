package com.melnevel.globalapp.main.fragment

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.friends.list.FriendsActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "More" tab (K1): new followers show as a dot by the follower count, gone once the followers page was opened. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    @Test
    fun twoNewFollowersShowTheDot() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "followed-${System.nanoTime()}@example.org")
        // Two fans, each with a unique e-mail, so repeated runs against the shared server do not
        // collide.
        repeat(2) {
            val fan = server.state.createAccount("fan-$it-${System.nanoTime()}@example.org", "Secret-123")
            // The fan's own token makes the follow come from the fan, not the signed-in rider.
            SignedInRider.post(server, "/service/mobile/api/Buddy/AddFollowing", """{"followUserId":${me.memberId}}""",
                SignedInRider.authorization(server.state.issueToken(fan)))
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.item_more
        eventually { main.findViewById<View>(R.id.newFollowerRedDot)?.visibility == View.VISIBLE }
    }

    @Test
    fun theDotIsGoneAfterTheFollowersPageWasOpened() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "seen-${System.nanoTime()}@example.org")
        val fan = server.state.createAccount("fan-${System.nanoTime()}@example.org", "Secret-123")
        SignedInRider.post(server, "/service/mobile/api/Buddy/AddFollowing", """{"followUserId":${me.memberId}}""",
            SignedInRider.authorization(server.state.issueToken(fan)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.item_more
        eventually { main.findViewById<View>(R.id.newFollowerRedDot)?.visibility == View.VISIBLE }

        main.findViewById<View>(R.id.followerLayout).performClick()
        // Other activities may be started first, so intents are drained until the FriendsActivity
        // one.
        val followers = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == FriendsActivity::class.java.name }
        // Main is paused and stopped, the followers page is built, shown and destroyed, then main
        // is restarted and resumed, as when the rider goes to the page and comes back.
        controller.pause().stop()
        Robolectric.buildActivity(FriendsActivity::class.java, followers).setup().pause().stop().destroy()
        controller.restart().resume()

        val dot = main.findViewById<View>(R.id.newFollowerRedDot)
        eventually { dot.visibility == View.GONE }
        // the More tab's own check on return finds no new follower either: the dot stays gone
        assertNull(awaitValue(1_000) { dot.takeIf { it.visibility == View.VISIBLE } })
        // The server's follower field is 0 for the rider after the followers page was opened.
        assertEquals(0, SignedInRider.post(server, "/service/mobile/api/Buddy/FollowerStatus", """{"memberid":"${me.strMemberId}","type":0}""")
            .getAsJsonObject("data")["follower"].asInt)
    }
}
