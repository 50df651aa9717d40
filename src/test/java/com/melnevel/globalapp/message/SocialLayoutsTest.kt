/*
 * Checks the message list and share sheet layouts and the share sheet's friend search. The first
 * test builds the generated binding classes directly on inflated layouts and checks where views
 * sit and how they start out. The second test seeds a followed rider on the shared StandInServer,
 * shows IGSFriendsShareBottomDialog, and types into its search field to empty the list.
 */
package com.melnevel.globalapp.message

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.databinding.DialogChooseIgsFriendsBottomBindingImpl
import com.melnevel.globalapp.databinding.FragmentMessageBindingImpl
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The message lists and the share-to-friends sheet hand their views to their
 * binding classes by slot: a view of the wrong kind or a missing id breaks the screen when it opens.
 * A search on the sheet lists only the followed riders it matches.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLayoutsTest {

    /**
     * A field initializer, so each test gets a fresh started activity, used only as the context
     * for inflation.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * No parent is given, so the inflated root is not attached to anything.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(activity).inflate(layout, null, false)

    @Test
    fun messageListAndShareSheetBindTheirViews() {
        // The binding is built from the inflated root with a null component; it fails here if a
        // view has the wrong type or an id is missing.
        val message = FragmentMessageBindingImpl(null, inflate(R.layout.fragment_message))
        // The list has to sit directly inside the refresh layout.
        assertSame(message.refreshLayout, message.rvList.parent)
        // The error view starts hidden.
        assertEquals(View.GONE, message.errorComposeView.visibility)

        val share = DialogChooseIgsFriendsBottomBindingImpl(null, inflate(R.layout.dialog_choose_igs_friends_bottom))
        // The friends list has to sit directly inside llChooseFriends.
        assertSame(share.llChooseFriends, share.friendsList.parent)
        assertEquals(View.GONE, share.llAbnormal.visibility)
    }

    @Test
    fun aSearchWithNoMatchesEmptiesTheShareSheetsList() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "share-${System.nanoTime()}@example.org")
        val climber = SignedInRider.another(server, "Climber").also { it.profile.addProperty("avatar", "${server.baseUrl}/files/climber.png") }
        // One follow from the rider to Climber is what gives the sheet its single row.
        server.state.table("follows").insert(obj("from" to me.memberId, "to" to climber.id, "new" to false))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = IGSFriendsShareBottomDialog.newInstance().also { it.show(host.supportFragmentManager, null) }
        eventually { sheet.binding.friendsList.adapter?.itemCount == 1 }

        // "Sprinter" matches no followed rider, so the filtered list has to become empty.
        sheet.binding.etContent.setText("Sprinter")
        eventually { sheet.binding.friendsList.adapter?.itemCount == 0 }
    }
}
