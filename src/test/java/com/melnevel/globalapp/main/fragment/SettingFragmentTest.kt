package com.melnevel.globalapp.main.fragment

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.server.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The "More" tab (K1): new followers show as a dot by the follower count. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    @Test
    fun twoNewFollowersShowTheDot() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "followed-${System.nanoTime()}@example.org")
        repeat(2) {
            val fan = server.state.createAccount("fan-$it-${System.nanoTime()}@example.org", "Secret-123")
            SignedInRider.post(server, "/service/mobile/api/Buddy/AddFollowing", """{"followUserId":${me.memberId}}""",
                SignedInRider.authorization(server.state.issueToken(fan)))
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.item_more
        eventually { main.findViewById<View>(R.id.newFollowerRedDot)?.visibility == View.VISIBLE }
    }
}
