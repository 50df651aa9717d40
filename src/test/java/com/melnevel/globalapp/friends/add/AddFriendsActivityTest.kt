/*
 * Searches for riders by a nickname that is new each run, typed into the field that appears after
 * tapping the search prompt and submitted with the IME action. In the first flow, an account named
 * with the nickname plus Fan already follows the signed-in rider, so following it back shows
 * mutual, and following the plain nickname writes a follows row. In the second flow, the target
 * account is removed from the server before the tap, and the button must stay on follow.
 */
package com.melnevel.globalapp.friends.add

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Find friends: riders searched for by name are followed from the results; one who follows back shows as mutual. */
@RunWith(RobolectricTestRunner::class)
class AddFriendsActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun ridersFoundByNameAreFollowedAndOneWhoFollowsBackIsMutual() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        val me = SignedInRider.signIn(server, "finder-${System.nanoTime()}@example.org")
        // The nanoTime modulo 100000 keeps the name short while making a clash with riders from
        // other runs unlikely.
        val nick = "Sprinter${System.nanoTime() % 100000}"
        val fan = SignedInRider.another(server, "$nick Fan")
        // The fan's own token authorizes this request, so the server records a follow from the fan
        // to the signed-in rider before the screen loads.
        SignedInRider.post(server, "/service/mobile/api/Buddy/AddFollowing", """{"followUserId":${me.memberId}}""", SignedInRider.authorization(server.state.issueToken(fan)))
        val sprinter = SignedInRider.another(server, nick)

        ActivityScenario.launch<AddFriendsActivity>(Intent(app, AddFriendsActivity::class.java)).use {
            compose.onNodeWithText(app.getString(R.string.search_for_friend_id_or_name)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput(nick)
            compose.onNode(hasSetTextAction()).performImeAction()
            // onAllNodesWithText matches whole text by default, so the fan's row does not count
            // toward the nickname. More than one match means a result row in addition to the text
            // typed in the field, and the fan's row is waited for separately.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(nick).fetchSemanticsNodes().size > 1 && compose.onAllNodesWithText("$nick Fan").fetchSemanticsNodes().isNotEmpty() }
            // the fan is listed first (found by the same name)
            compose.onAllNodesWithText(app.getString(R.string.follow))[0].performClick()
            // Only the fan already follows back, so mutual appears for that row; the one follow
            // button left is then the other rider's, which the single-node lookup on the next line
            // needs.
            compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(R.string.mutual_concern)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.follow)).performClick()

            eventually { server.state.table("follows").where { it.i("from") == me.memberId && it.i("to") == sprinter.id }.isNotEmpty() }
            compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(R.string.followed)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aFollowTheServerRefusesIsNotShownAsFollowed() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        SignedInRider.signIn(server, "finder-${System.nanoTime()}@example.org")
        val nick = "Climber${System.nanoTime() % 100000}"
        val gone = SignedInRider.another(server, nick)

        ActivityScenario.launch<AddFriendsActivity>(Intent(app, AddFriendsActivity::class.java)).use {
            compose.onNodeWithText(app.getString(R.string.search_for_friend_id_or_name)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput(nick)
            compose.onNode(hasSetTextAction()).performImeAction()
            compose.waitUntil(10_000) { compose.onAllNodesWithText(nick).fetchSemanticsNodes().size > 1 }
            // the rider closes the account before the tap: the server refuses the follow
            server.state.accounts.remove(gone.id)
            compose.onNodeWithText(app.getString(R.string.follow)).performClick()

            // runCatching turns the waitUntil timeout into a failed result, so the assertion
            // passes only if followed never appears within three seconds.
            assertFalse(runCatching { compose.waitUntil(3_000) { compose.onAllNodesWithText(app.getString(R.string.followed)).fetchSemanticsNodes().isNotEmpty() } }.isSuccess)
            compose.onNodeWithText(app.getString(R.string.follow)).assertExists()
        }
    }
}
