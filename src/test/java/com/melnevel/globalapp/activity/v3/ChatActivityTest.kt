package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Private chat: what the rider types reaches the friend as a letter; blank text is not sent. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @Test
    fun typedTextIsSentToTheFriendAndBlankTextIsNot() {
        val server = StandInServer.shared
        val friend = server.state.createAccount("friend-${System.nanoTime()}@example.org", "Secret-123")
        val me = SignedInRider.signIn(server, "chatter-${System.nanoTime()}@example.org")
        val letters = server.state.table("letters")
        fun sentToFriend() = letters.where { it.i("from") == me.memberId && it.i("to") == friend.id }

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(ChatActivity.USER_NAME, "Friend").putExtra(ChatActivity.USER_ID, friend.id)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val text = activity.findViewById<EditText>(R.id.edit_text)
        val send = activity.findViewById<Button>(R.id.btn_send)

        text.setText("   ")
        send.performClick()
        text.setText("Ride on Sunday?")
        send.performClick()

        eventually { sentToFriend().isNotEmpty() }
        Thread.sleep(300)
        assertEquals(listOf("Ride on Sunday?"), sentToFriend().map { it.s("content") })
        assertTrue(activity.findViewById<EditText>(R.id.edit_text).text.isEmpty())
    }
}
