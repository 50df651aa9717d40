/*
 * Seeds a follows row directly in the server's table, launches the friends screen, and waits up to
 * ten seconds for the other rider's name to load. The first flow starts on the default page,
 * unfollows through the confirm dialog and polls until the row is gone. The second flow starts on
 * index 1 with the fan following the signed-in rider and checks that following back turns the
 * label to mutual.
 */
package com.melnevel.globalapp.friends.list

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Following list: the riders the user follows are listed, and one is unfollowed after the confirmation. Followers list: a
 * follower followed back reads as mutual.
 */
@RunWith(RobolectricTestRunner::class)
class FriendsActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aFollowedRiderIsListedAndUnfollowedAfterConfirming() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        val me = SignedInRider.signIn(server, "follower-${System.nanoTime()}@example.org")
        val climber = SignedInRider.another(server, "Climber")
        val follows = server.state.table("follows")
        follows.insert(obj("from" to me.memberId, "to" to climber.id, "new" to false))

        ActivityScenario.launch<FriendsActivity>(Intent(app, FriendsActivity::class.java)).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Climber").fetchSemanticsNodes().isNotEmpty() }
            // The button may read either followed or mutual depending on whether the other rider
            // follows back, so the matcher accepts both texts.
            compose.onNode(hasText(app.getString(R.string.followed)) or hasText(app.getString(R.string.mutual_concern))).performClick()
            compose.onNodeWithText(app.getString(R.string.confirm)).performClick()

            // The unfollow request completes asynchronously, so the row's deletion is polled
            // rather than checked once.
            eventually { follows.where { it.i("from") == me.memberId && it.i("to") == climber.id }.isEmpty() }
        }
    }

    @Test
    fun aFollowerFollowedBackReadsAsMutual() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        val me = SignedInRider.signIn(server, "followed-${System.nanoTime()}@example.org")
        val fan = SignedInRider.another(server, "Fan")
        server.state.table("follows").insert(obj("from" to fan.id, "to" to me.memberId, "new" to false))

        // The index extra of 1 opens the screen on the followers page, where the fan is listed.
        ActivityScenario.launch<FriendsActivity>(Intent(app, FriendsActivity::class.java).putExtra("index", 1)).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Fan").fetchSemanticsNodes().isNotEmpty() }
            // Adding the button role picks the follow button itself rather than any other node
            // that carries the same label.
            compose.onNode(hasText(app.getString(R.string.follow)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()

            compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.mutual_concern)).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
