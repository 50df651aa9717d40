/*
 * Checks segment search end to end. Three segments are inserted straight into the server's
 * "segments" table for the signed-in rider and one for a second account. The screen is then opened
 * through SegmentSearchActivity.jump, so it gets the intent the app builds. Each search sets the
 * field's text and fires its search editor action. Results are read from the RecyclerView's
 * laid-out rows, which awaitValue polls until they match.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * I1, segment search from the "my segments" tab: a word finds the rider's own segments whose title holds it
 * (not another rider's); a word that finds nothing shows the no-data page.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentSearchActivityTest {

    @Test
    fun aWordFindsTheRidersOwnSegmentsByTitle() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "segment-search@example.org")
        val other = server.state.createAccount("segment-search-other@example.org", "Secret-123")
        // Three titles hold "Mill", but one belongs to the other account, so the search is
        // expected to show two rows; "Harbour loop" is the rider's own title that must not match.
        listOf("Mill climb" to rider.memberId, "Mill road sprint" to rider.memberId, "Harbour loop" to rider.memberId, "Mill descent" to other.id).forEach { (title, owner) ->
            server.state.table("segments").insert(obj("title" to title, "_owner" to owner, "distance" to 1000.0))
        }
        // A plain Activity acts only as the caller of jump; the intent that jump starts is taken
        // from its shadow and used to build the search screen.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        SegmentSearchActivity.jump(launcher, 1)
        val activity = Robolectric.buildActivity(SegmentSearchActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvData)
        // Reads only rows laid out as children of the list, which is enough for the two expected
        // results.
        fun titles() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }.toSet()
        fun search(word: String) = activity.binding.searchBar.etContent.apply { setText(word) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Searched in lower case while the titles start with "Mill", so the match is expected to
        // ignore case.
        search("mill")
        assertNotNull(awaitValue { titles().takeIf { it.size == 2 } })
        assertEquals(setOf("Mill climb", "Mill road sprint"), titles())

        search("summit")
        // A word that matches no title is expected to show the no-data page.
        assertNotNull(awaitValue { activity.binding.flNoData.takeIf { it.visibility == View.VISIBLE } })
    }
}
