package com.melnevel.globalapp.activity.statistics

import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Statistics (G4): the week opens first and counts only its rides; the career counts them all. */
@RunWith(RobolectricTestRunner::class)
class DataStatisticsActivityTest {
    @Test
    fun weekCountsItsRidesAndCareerCountsAll() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "stats-${System.nanoTime()}@example.org")
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1))
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(400))

        val screen = Robolectric.buildActivity(DataStatisticsActivity::class.java).setup().get()
        eventually { screen.binding.tvCumulativeTimes.text.toString() == "1" }
        assertEquals(true, screen.binding.btnWeek.isSelected)

        screen.binding.btnAll.performClick()
        eventually { screen.binding.tvCumulativeTimes.text.toString() == "2" }
    }
}
