package com.melnevel.globalapp.activity.statistics

import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Statistics (G4): the week opens first and counts only its rides, with its "N km rides" list; the career counts them all. */
@RunWith(RobolectricTestRunner::class)
class DataStatisticsActivityTest {
    @Test
    fun weekCountsItsRidesAndCareerCountsAll() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "stats-${System.nanoTime()}@example.org")
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1), seconds = 1400) // about 11 km
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(400))

        val screen = Robolectric.buildActivity(DataStatisticsActivity::class.java).setup().get()
        eventually { screen.binding.tvCumulativeTimes.text.toString() == "1" }
        assertEquals(true, screen.binding.btnWeek.isSelected)
        val list = screen.binding.rvMileageCompletionRecord
        eventually { list.findViewHolderForAdapterPosition(0) != null }
        val tenKm = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("10: 1", "${tenKm.findViewById<TextView>(R.id.tvValue).text}: ${tenKm.findViewById<TextView>(R.id.tvNumber).text}")

        screen.binding.btnAll.performClick()
        eventually { screen.binding.tvCumulativeTimes.text.toString() == "2" }
    }
}
