package com.melnevel.globalapp.message

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogChooseIgsFriendsBottomBindingImpl
import com.melnevel.globalapp.databinding.FragmentMessageBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The message lists and the share-to-friends sheet hand their views to their
 * binding classes by slot: a view of the wrong kind or a missing id breaks the screen when it opens.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLayoutsTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun inflate(layout: Int): View = LayoutInflater.from(activity).inflate(layout, null, false)

    @Test
    fun messageListAndShareSheetBindTheirViews() {
        val message = FragmentMessageBindingImpl(null, inflate(R.layout.fragment_message))
        assertSame(message.refreshLayout, message.rvList.parent)
        assertEquals(View.GONE, message.errorComposeView.visibility)

        val share = DialogChooseIgsFriendsBottomBindingImpl(null, inflate(R.layout.dialog_choose_igs_friends_bottom))
        assertSame(share.llChooseFriends, share.friendsList.parent)
        assertEquals(View.GONE, share.llAbnormal.visibility)
    }
}
