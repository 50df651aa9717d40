package com.melnevel.globalapp.activity.personal_records

import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Personal records (G5): the longest ride leads the bests, and tapping a best opens that ride. */
@RunWith(RobolectricTestRunner::class)
class PersonalRecordsActivityTest {
    @Test
    fun aBestOpensItsRide() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "records-${System.nanoTime()}@example.org")
        RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(3), seconds = 300)
        val longest = RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(2), seconds = 900)

        val screen = Robolectric.buildActivity(PersonalRecordsActivity::class.java).setup().get()
        val list = screen.binding.rvPersonalBest
        awaitValue { list.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(SportsDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(longest.get("rideId").asInt, opened.getIntExtra(SportsDetailActivity.RIDE_ID, 0))
    }
}
