/*
 * Checks deleting a segment from the my segments list. Two segments are inserted directly into the
 * server's "segments" table for the signed-in rider. RoadBookAndSegmentActivity is then opened
 * through jump with isJumpToMinePage, so MySegmentFragment gets attached. The fragment is found by
 * a recursive search through child fragment managers, and its rvList rows are read again on every
 * poll. The delete runs through a long press, the popup menu's delete item and then tvYes in the
 * confirmation dialog. The test checks both the list and the table row keyed by the inserted _id.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * I1, my segments (the settings tab's "my segments" opens the segment tab on "mine"): the rider's own segments
 * are listed, and one deleted through its long-press menu and the confirmation leaves the server and the list.
 */
@RunWith(RobolectricTestRunner::class)
class MySegmentFragmentTest {

    /**
     * Depth-first: a fragment that is not of type has its children searched before its next
     * sibling; null until the fragment exists.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { f: Fragment -> type.takeIf { it.isInstance(f) }?.cast(f) ?: find(f.childFragmentManager, type) }

    @Test
    fun aSegmentDeletedFromMySegmentsLeavesTheServerAndTheList() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "my-segments@example.org")
        val segments = server.state.table("segments")
        // insert gives back the stored row; its _id is read at the end to look the row up after
        // the delete.
        val gone = segments.insert(obj("title" to "Old climb", "_owner" to rider.memberId, "distance" to 1200.0))
        segments.insert(obj("title" to "River flat", "_owner" to rider.memberId, "distance" to 3000.0))

        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The intent that jump starts is pulled from the caller's shadow, so the screen is built
        // from the same extras the app sends.
        RoadBookAndSegmentActivity.jump(launcher, true, isJumpToMinePage = true)
        val activity = Robolectric.buildActivity(RoadBookAndSegmentActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        fun list() = find(activity.supportFragmentManager, MySegmentFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvList)
        // Empty while the fragment or its list isn't there yet, so awaitValue keeps polling.
        fun titles() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() } }.orEmpty()
        assertNotNull(awaitValue { titles().takeIf { it.toSet() == setOf("Old climb", "River flat") } })

        // The row is picked by its title rather than its position, because the order of the two
        // rows is not asserted.
        val row = list()!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTitle).text == "Old climb" } }
        row.performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu item is chosen by calling the popup's click listener directly with the delete
        // item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvYes).performClick()
        assertNotNull(awaitValue { titles().takeIf { it == listOf("River flat") } })
        // Looking up the removed _id gives null once the delete has reached the server's table.
        assertEquals(null, segments[gone.i("_id")])
    }
}
