/*
 * Checks MessageActivity against the shared StandInServer. Each test signs in a rider whose email
 * carries nanoTime, so riders from different tests stay apart in the shared server state. Messages
 * are seeded by inserting rows into the server's messages table or by posting through its API with
 * another rider's token. The activity is then opened with the isNotice extra and rows are tapped
 * through tapRow. Results are read from the server row, from the next activity started, or from a
 * tab's badge.
 */
package com.melnevel.globalapp.message

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.textView
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Message centre: a reply to the rider's feedback is listed; opening it marks it read and shows the reply. A like
 * of the rider's route is listed and names who liked which route; a notice to everyone counts as unread until opened, and so
 * does a message on the Messages tab.
 */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * setup runs the activity through create, start and resume; isNotice is the extra that picks
     * the notice view.
     */
    private fun open(isNotice: Boolean) = Robolectric.buildActivity(MessageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java).putExtra("isNotice", isNotice)).setup().get()

    /** Taps the list row showing [title] once it is listed. */
    private fun tapRow(activity: MessageActivity, title: String) {
        val root = activity.window.decorView
        // The decor view is measured and laid out at 1080x1920 on every try, so the RecyclerView
        // binds its rows and the title's text view can be found.
        fun row(): View? { root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920); return root.textView(title) }
        // The text view is searched for again on each try until the list has loaded the row; a row
        // that never appears ends in the non-null assertion failing.
        var item: View = awaitValue { row() }!!
        // The walk climbs from the text view to the RecyclerView's direct child, the row view that
        // takes the click. A title outside any RecyclerView ends in a failed cast.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
    }

    @Test
    fun aFeedbackReplyIsListedAndOpenedAsRead() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "reader-${System.nanoTime()}@example.org")
        // The row is owned by the rider's memberId and starts with isRead at 0; the returned row
        // is read again below to see the server-side read mark.
        val message = server.state.table("messages").insert(obj("_owner" to me.memberId, "type" to MessageActivity.TYPE_FEEDBACK,
            "title" to "Your feedback was answered", "img" to "", "descr" to "Please update the firmware", "sendTime" to System.currentTimeMillis(),
            "isRead" to 0, "isOfficial" to false, "linkId" to "1", "webUrl" to null))

        val activity = open(isNotice = false)
        tapRow(activity, "Your feedback was answered")

        // Opening the row has to reach the server and set isRead on this exact row.
        eventually { message.i("isRead") == 1 }
        // nextStartedActivity gives the intent the tap started, without that activity being
        // launched.
        assertEquals(FeedbackDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLikeOfTheRidersRouteOpensAsWhoLikedWhichRoute() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "author-${System.nanoTime()}@example.org")
        val point = """{"latitude":22.54,"longitute":114.05,"alt":3}"""
        // The route is created as the signed-in author, and its id is taken from data.routeId in
        // the reply.
        val route = SignedInRider.post(server, "/service/mobile/api/v2/Routes/CreateRoutes",
            """{"title":"Harbour loop","distance":4200,"routeInfo":{"startPoint":$point,"endPoint":$point,"points":[],"tracks":[$point]}}""")
            .getAsJsonObject("data").get("routeId").asInt
        // A second rider named Liker; the like is posted with this rider's token, so it is
        // addressed to the author.
        val fan = SignedInRider.another(server, "Liker")
        // the route detail's like, as the other rider
        SignedInRider.post(server, "/service/mobile/api/Routes/RoadBookMemberActionOperation", """{"actionType":2,"roadBookId":$route}""",
            SignedInRider.authorization(server.state.issueToken(fan)))

        val activity = open(isNotice = false)
        // A like row is found by the liker's name rather than by a title.
        tapRow(activity, "Liker")
        val kudos = shadowOf(activity).nextStartedActivity
        assertEquals(BeGivenKudosActivity::class.java.name, kudos.component!!.className)
        // The intent captured from the tap is launched for real, and use closes the scenario when
        // the block ends.
        ActivityScenario.launch<BeGivenKudosActivity>(kudos).use {
            // Waits up to 10 s for the route's title to load.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Harbour loop").fetchSemanticsNodes().isNotEmpty() }
            // The text must match exactly, spaces included, and appear on just one node.
            assertEquals(1, compose.onAllNodesWithText(" Liker  liked your road book").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun aNoticeToEveryoneCountsAsUnreadUntilTheRiderOpensIt() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "noticed-${System.nanoTime()}@example.org")
        val messages = server.state.table("messages")
        // _owner 0 with isOfficial true makes a notice that is not tied to the signed-in rider.
        val notice = messages.insert(obj("_owner" to 0, "type" to 1, "title" to "Service window on Sunday", "img" to "", "descr" to "The server rests 2-4 am",
            "sendTime" to System.currentTimeMillis(), "isRead" to 0, "isOfficial" to true, "linkId" to null, "webUrl" to null))
        // The notice is removed in finally, so it does not stay in the shared table for later
        // tests even when a check fails.
        try {
            val activity = open(isNotice = true)
            // In notice mode the first tab carries the unread count for notices.
            val tab = activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!
            eventually { tab.badge?.number == 1 }
            tapRow(activity, "Service window on Sunday")
            // Once the notice is opened the badge is hidden, not set to zero.
            eventually { tab.badge?.isVisible == false }
        } finally {
            messages.remove(notice.i("_id"))
        }
    }

    @Test
    fun theMessagesBadgeGoesOnceTheMessageIsRead() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "badged-${System.nanoTime()}@example.org")
        server.state.table("messages").insert(obj("_owner" to me.memberId, "type" to MessageActivity.TYPE_FEEDBACK,
            "title" to "We looked into it", "img" to "", "descr" to "Fixed in the next update", "sendTime" to System.currentTimeMillis(),
            "isRead" to 0, "isOfficial" to false, "linkId" to "2", "webUrl" to null))

        val activity = open(isNotice = false)
        // The second tab's badge counts the rider's own messages.
        val tab = activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!
        eventually { tab.badge?.number == 1 }
        tapRow(activity, "We looked into it")
        eventually { tab.badge?.isVisible == false }
    }

    @Test
    fun aLetterCountsOnceOnTheMessagesBadgeAndGoesOnceRead() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "written-${System.nanoTime()}@example.org")
        val friend = SignedInRider.another(server, "Writer")
        // The letter is sent with the friend's token to me.memberId, so it reaches the signed-in
        // rider.
        SignedInRider.post(server, "/service/mobile/api/v2/Buddy/AddLetter", """{"userId":${me.memberId},"strCon":"Ride tomorrow?","type":0}""",
            SignedInRider.authorization(server.state.issueToken(friend)))

        val activity = open(isNotice = false)
        val tab = activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!
        eventually { tab.badge?.number == 1 }
        // A letter's row is found by the sender's name.
        tapRow(activity, "Writer")
        eventually { tab.badge?.isVisible == false }
    }
}
