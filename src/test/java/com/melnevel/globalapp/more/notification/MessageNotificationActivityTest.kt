package com.melnevel.globalapp.more.notification

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.Refused
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * C3: a message-notification switch turned on or off is saved to the account at once; with push off the
 * other switches are hidden. Settings that cannot be loaded end the loading with the failure shown.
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

    @Test
    fun settingsThatCannotBeLoadedEndTheLoadingWithTheFailureShown() {
        SignedInRider.signIn(server, "notifications.down@example.org")
        val path = "/service/mobile/api/Member/GetMemberSetting"
        server.on(path) { throw Refused(503, "unavailable") }
        try {
            val activity = Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get()
            eventually { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.request_failed) }
            assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingView).visibility)
        } finally {
            server.on(path) { r -> r.me.settings }
        }
    }
}
