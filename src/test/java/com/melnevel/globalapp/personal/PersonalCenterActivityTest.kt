/*
 * Checks another rider's profile page, which is built with Compose, and the ride list that opens
 * from it. Each test seeds riders and rides on the shared server and launches
 * PersonalCenterActivity with the rider's member id. It then waits for text nodes through an empty
 * Compose rule attached to the launched activity. The followers-only test opens the ride list
 * twice: once as a non-follower, and once through the profile's "more" after the rider is
 * followed. The intent captured inside the scenario is used after the scenario has closed.
 */
package com.melnevel.globalapp.personal

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.textView
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.put
import com.melnevel.stubs.server.s
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Another rider's profile: it shows the rider and their rides (a public one unmasked), and the follow button follows them. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {

    /**
     * An empty rule creates no activity; it finds the Compose content of activities launched by
     * ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Rider [id]'s profile, as the app opens it. */
    private fun profileOf(id: Int) =
        Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java).putExtra(PersonalCenterActivity.FRIEND_MEMBER_ID, id)

    @Test
    fun anotherRidersProfileIsShownAndTheRiderFollowed() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        val me = SignedInRider.signIn(server, "visitor-${System.nanoTime()}@example.org")
        val other = SignedInRider.another(server, "Gravel Queen")
        // The ride is dated one day ago, so it is in the total and usually also in this month's
        // figures.
        RidesOnServer.add(server, other.id, RidesOnServer.daysAgo(1))

        // use() closes the scenario, and so the activity, when the block ends or fails.
        ActivityScenario.launch<PersonalCenterActivity>(profileOf(other.id)).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Gravel Queen").fetchSemanticsNodes().isNotEmpty() }
            // the ride's 4.66 km, in the rider's total and in its row of the ride list (and in this month's, on any day but the 1st)
            compose.waitUntil(10_000) { compose.onAllNodesWithText("4.66").fetchSemanticsNodes().size >= 2 }
            // The matcher needs a click action, so a plain text node with the same label is not
            // chosen.
            compose.onNode(hasText(app.getString(R.string.follow)) and hasClickAction()).performClick()

            // Following is recorded on the server as a row from the signed-in rider to the other
            // rider.
            eventually { server.state.table("follows").where { it.i("from") == me.memberId && it.i("to") == other.id }.isNotEmpty() }
        }
    }

    @Test
    fun anotherRidersPublicRideShowsInTheLatestActivity() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "looker-${System.nanoTime()}@example.org")
        // The rider is created without a sign-in, so the test still views the profile as the
        // looker.
        val other = server.state.createAccount("public-${System.nanoTime()}@example.org", "Secret-123")
        // the ride as uploaded: public (openStatus 0)
        val ride = RidesOnServer.add(server, other.id, RidesOnServer.daysAgo(1))

        ActivityScenario.launch<PersonalCenterActivity>(profileOf(other.id)).use {
            // The ride list shows the ride's title once the profile has loaded.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(ride.s("title")!!).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** K3: a followers-only ride stays out of a rider's ride list for a non-follower; after Follow it is listed and opens. */
    @Test
    fun aFollowersOnlyRideIsListedAndOpensOnlyAfterFollow() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        SignedInRider.signIn(server, "fan-${System.nanoTime()}@example.org")
        val other = server.state.createAccount("friends-only-${System.nanoTime()}@example.org", "Secret-123")
        // The public ride gets a known title so the test can find it in the list.
        RidesOnServer.add(server, other.id, RidesOnServer.daysAgo(2)).put("title", "Open gravel")
        // openStatus 2 marks the ride for followers only, so a non-follower must not see it.
        val ride = RidesOnServer.add(server, other.id, RidesOnServer.daysAgo(1)).put("title", "Friends-only climb").put("openStatus", 2)
        // the rider's ride list, as the profile's "more" opens it: to a non-follower, the public ride alone
        fun rideList(intent: Intent) = Robolectric.buildActivity(PersonalActivityListActivity::class.java, intent).setup().get()
        // A bare activity serves only as the starting point for jump(), which starts the list
        // activity.
        val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PersonalActivityListActivity.jump(launcher, other.id, "", false)
        val notFollowing = rideList(shadowOf(launcher).nextStartedActivity)
        eventually { notFollowing.window.decorView.textView("Open gravel") != null }
        // The followers-only ride stays out of the list even after the public one has appeared.
        assertNull(notFollowing.window.decorView.textView("Friends-only climb"))

        // The intent is captured inside the scenario and read after the scenario is closed.
        var more: Intent? = null
        ActivityScenario.launch<PersonalCenterActivity>(profileOf(other.id)).use { profile ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(app.getString(R.string.follow)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText(app.getString(R.string.follow)) and hasClickAction()).performClick()
            // The test waits for "more" to appear before clicking it.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.more)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.more)).performClick()
            // onActivity runs on the activity's thread and reads the intent that the click
            // started.
            profile.onActivity { more = shadowOf(it).nextStartedActivity }
        }
        val following = rideList(more!!)
        eventually { following.window.decorView.textView("Friends-only climb") != null }
        // The walk goes up from the title's view to the view directly inside the RecyclerView,
        // which is the clickable row.
        generateSequence(following.window.decorView.textView("Friends-only climb") as android.view.View) { it.parent as? android.view.View }
            .first { it.parent is androidx.recyclerview.widget.RecyclerView }.performClick()
        val detail = Robolectric.buildActivity(SportsDetailActivity::class.java, shadowOf(following).nextStartedActivity).setup().get()
        // The detail screen shows the followers-only ride's title only once its summary has
        // loaded.
        eventually { detail.viewModel.rideActivitySummary.value?.title == ride.s("title") }
    }
}
