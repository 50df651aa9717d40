package com.melnevel.globalapp.personal

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.put
import com.melnevel.stubs.server.s
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Another rider's profile: it shows the rider and their rides (a public one unmasked), and the follow button follows them. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anotherRidersProfileIsShownAndTheRiderFollowed() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        val me = SignedInRider.signIn(server, "visitor-${System.nanoTime()}@example.org")
        val other = server.state.createAccount("visited-${System.nanoTime()}@example.org", "Secret-123")
        other.profile.put("nickName", "Gravel Queen")
        RidesOnServer.add(server, other.id, RidesOnServer.daysAgo(1))

        val intent = Intent(app, PersonalCenterActivity::class.java).putExtra(PersonalCenterActivity.FRIEND_MEMBER_ID, other.id)
        ActivityScenario.launch<PersonalCenterActivity>(intent).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Gravel Queen").fetchSemanticsNodes().isNotEmpty() }
            // the ride's 4.66 km, in the rider's total and in its row of the ride list (and in this month's, on any day but the 1st)
            compose.waitUntil(10_000) { compose.onAllNodesWithText("4.66").fetchSemanticsNodes().size >= 2 }
            compose.onNode(hasText(app.getString(R.string.follow)) and hasClickAction()).performClick()

            eventually { server.state.table("follows").where { it.i("from") == me.memberId && it.i("to") == other.id }.isNotEmpty() }
        }
    }

    @Test
    fun anotherRidersPublicRideShowsInTheLatestActivity() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        SignedInRider.signIn(server, "looker-${System.nanoTime()}@example.org")
        val other = server.state.createAccount("public-${System.nanoTime()}@example.org", "Secret-123")
        // the ride as uploaded: public (openStatus 0)
        val ride = RidesOnServer.add(server, other.id, RidesOnServer.daysAgo(1))

        val intent = Intent(app, PersonalCenterActivity::class.java).putExtra(PersonalCenterActivity.FRIEND_MEMBER_ID, other.id)
        ActivityScenario.launch<PersonalCenterActivity>(intent).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText(ride.s("title")!!).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
