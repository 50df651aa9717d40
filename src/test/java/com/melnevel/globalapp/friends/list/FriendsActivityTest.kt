package com.melnevel.globalapp.friends.list

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.put
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Following list: the riders the user follows are listed, and one is unfollowed after the confirmation. */
@RunWith(RobolectricTestRunner::class)
class FriendsActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aFollowedRiderIsListedAndUnfollowedAfterConfirming() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        val me = SignedInRider.signIn(server, "follower-${System.nanoTime()}@example.org")
        val climber = server.state.createAccount("climber-${System.nanoTime()}@example.org", "Secret-123")
        climber.profile.put("nickName", "Climber")
        val follows = server.state.table("follows")
        follows.insert(obj("from" to me.memberId, "to" to climber.id, "new" to false))

        ActivityScenario.launch<FriendsActivity>(Intent(app, FriendsActivity::class.java)).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Climber").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText(app.getString(R.string.followed)) or hasText(app.getString(R.string.mutual_concern))).performClick()
            compose.onNodeWithText(app.getString(R.string.confirm)).performClick()

            eventually { follows.where { it.i("from") == me.memberId && it.i("to") == climber.id }.isEmpty() }
        }
    }
}
