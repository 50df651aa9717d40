package com.melnevel.globalapp.more.notification

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * C3: a message-notification switch turned on or off is saved to the account at once; with push off the
 * other switches are hidden.
 */
@RunWith(RobolectricTestRunner::class)
class MessageNotificationActivityTest {

    private val server = StandInServer.shared

    @Test
    fun eachSwitchIsSavedAtOnce() {
        val id = SignedInRider.signIn(server, "notifications.c3@example.org").memberId
        val settings = server.state.accounts[id]!!.settings.apply {
            addProperty("informationPush", "1"); addProperty("systemNotice", 0); addProperty("privateLetter", 0)
        }
        val activity = Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get()
        eventually { activity.findViewById<View>(R.id.ll_content).visibility == View.VISIBLE }
        // the push switch turned on from the loaded settings saves them once (as a number): that save lands
        // before the rider's tap, which a later save must not undo
        eventually { settings["informationPush"].asJsonPrimitive.isNumber }

        activity.findViewById<View>(R.id.friendNotificationSwitch).performClick()
        eventually { settings["privateLetter"].asInt == 1 }
        assertEquals(0, settings["systemNotice"].asInt)
        activity.findViewById<View>(R.id.messagePushSwitch).performClick()
        eventually { settings["informationPush"].asInt == 0 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llNotification).visibility)
    }
}
