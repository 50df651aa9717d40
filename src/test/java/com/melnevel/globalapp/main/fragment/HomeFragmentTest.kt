/*
 * Signs in a rider with one ride dated now, builds MainActivity and checks the home fragment. The
 * test waits for the recent-rides list to hold that single ride and for the monthly goal text to
 * begin with the ride's distance. It then clicks the row and reads the started intent, which must
 * target the ride detail screen with the ride's id.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.Locale

/** The home dashboard (G1): this month's distance towards the goal and the latest ride, which opens its detail. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun showsTheMonthsDistanceAndTheLatestRide() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "home-${System.nanoTime()}@example.org")
        val ride = RidesOnServer.add(server, me.memberId, Date())
        // Dividing rideDistance by 100_000 gives km, formatted to two places with a dot, e.g.
        // 1234567 gives "12.35".
        val km = String.format(Locale.ENGLISH, "%.2f", ride.get("rideDistance").asDouble / 100_000)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val recent = home.binding.recentActivitiesList
        // Waits until the adapter holds exactly one item and row 0 has a bound view holder to
        // click later.
        awaitValue { recent.findViewHolderForAdapterPosition(0)?.takeIf { recent.adapter?.itemCount == 1 } }!!
        // The goal text reads the month's km, then a slash and the goal.
        eventually { home.binding.tvMonthlyCyclingGoals.text.startsWith("$km/") }

        recent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the click's startActivity instead of running it; the next started
        // intent is the detail screen's.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SportsDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(ride.get("rideId").asInt, opened.getIntExtra(SportsDetailActivity.RIDE_ID, 0))
    }
}
