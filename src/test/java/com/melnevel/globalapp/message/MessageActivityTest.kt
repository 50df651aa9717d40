package com.melnevel.globalapp.message

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.textView
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Message centre: a reply to the rider's feedback is listed; opening it marks it read and shows the reply. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @Test
    fun aFeedbackReplyIsListedAndOpenedAsRead() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "reader-${System.nanoTime()}@example.org")
        val message = server.state.table("messages").insert(obj("_owner" to me.memberId, "type" to MessageActivity.TYPE_FEEDBACK,
            "title" to "Your feedback was answered", "img" to "", "descr" to "Please update the firmware", "sendTime" to System.currentTimeMillis(),
            "isRead" to 0, "isOfficial" to false, "linkId" to "1", "webUrl" to null))

        val intent = Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java).putExtra("isNotice", false)
        val activity = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        fun row(): View? { root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920); return root.textView("Your feedback was answered") }
        var item: View = awaitValue { row() }!!
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()

        eventually { message.i("isRead") == 1 }
        assertEquals(FeedbackDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
