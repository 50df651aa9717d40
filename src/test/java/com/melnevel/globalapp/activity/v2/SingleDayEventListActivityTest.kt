/*
 * Opens one day's ride list, with the day passed as a bean extra, then goes through choose mode
 * and a confirmed delete against StandInServer.shared. Two rides an hour apart on one day give two
 * rows. The test waits for bound, laid-out rows before each tap, and at the end checks both the
 * server table and the list.
 */
package com.melnevel.globalapp.activity.v2

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId
import com.melnevel.globalapp.bean.Date as Day
import com.melnevel.globalapp.eventually

/**
 * One day's rides (G3, from the calendar): the day lists its rides; choosing rides for deletion keeps
 * the delete button off until one is picked, and deleting removes only the picked ride on the server.
 */
@RunWith(RobolectricTestRunner::class)
class SingleDayEventListActivityTest {
    @Test
    fun deletesOnlyThePickedRideOfTheDay() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "day-${System.nanoTime()}@example.org")
        // noon two days ago, so both rides fall on that day at any time of day
        val start = java.util.Date.from(java.time.LocalDate.now().minusDays(2).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant())
        val kept = RidesOnServer.add(server, me.memberId, start)
        // 3,600,000 ms is one hour, so this ride starts at 13:00, after the kept ride at noon.
        val picked = RidesOnServer.add(server, me.memberId, java.util.Date(start.time + 3_600_000))
        val day = start.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

        // The bean gets monthValue, which runs from 1 to 12.
        val intent = Intent().putExtra("date", Day(day.year, day.monthValue, day.dayOfMonth))
        // The intent is given this activity's class name under the app's package, so it carries
        // both the target and the date extra.
        val screen = Robolectric.buildActivity(SingleDayEventListActivity::class.java, intent.setClassName(
            "com.melnevel.globalapp", SingleDayEventListActivity::class.java.name)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_data)
        // Waits until both rides are bound, so later positions are real rows.
        awaitValue { list.findViewHolderForAdapterPosition(1)?.takeIf { list.adapter?.itemCount == 2 } }

        screen.findViewById<View>(R.id.iv_choose).performClick()
        // Choose mode redraws the rows, and waiting for row 0 to finish its layout makes the tap
        // reach the choosable row.
        awaitValue { list.findViewHolderForAdapterPosition(0)?.takeIf { !it.itemView.isLayoutRequested } }
        val delete = screen.findViewById<View>(R.id.iv_delete)
        // While nothing is picked, the delete button stays off.
        assertFalse(delete.isEnabled)
        // rows come newest first
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(delete.isEnabled)
        delete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Both the server table and the list have to drop the picked ride.
        eventually { server.state.table("rides")[picked.get("rideId").asInt] == null && list.adapter?.itemCount == 1 }
        // The kept ride must still be in the table, and the `!!` fails if it was deleted too.
        assertEquals(kept.get("rideId").asInt, server.state.table("rides")[kept.get("rideId").asInt]!!.get("rideId").asInt)
    }
}
