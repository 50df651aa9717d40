/*
 * Checks the monthly mileage ranking screen against the shared StandInServer, which keeps its
 * accounts and rides across tests. Each test signs in a rider under a unique address and adds
 * rides for the current month to the server's "rides" table. It then builds RankActivity through
 * its full lifecycle and polls with eventually until the data has loaded. The national test forces
 * a measure and layout pass so the pager's second page gets created, and then checks the averages
 * shown for the tab in view.
 */
package com.melnevel.globalapp.more.rank

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The monthly mileage ranking: the rider sees their own place and name above the list; the national tab ranks the
 * riders of the rider's country, with their average time and speed.
 */
@RunWith(RobolectricTestRunner::class)
class RankActivityTest {

    @Test
    fun theRiderSeesTheirPlaceInThisMonthsRanking() {
        val server = StandInServer.shared
        // System.nanoTime keeps the address unique, so a repeated run on the shared server never
        // signs in to an account left by an earlier test.
        val name = "ranked-${System.nanoTime()}@example.org"
        SignedInRider.signIn(server, name)
        // signIn has just created this account, so the lookup finds it and the !! cannot fail
        // here.
        val me = server.state.findAccount(name)!!
        me.profile.put("nickName", "Longest Rider")
        // far more than anyone else rides this month in the other tests
        server.state.table("rides").insert(obj("_owner" to me.id, "rideDistance" to 1.0e12, "movingTime" to 3600, "_start" to System.currentTimeMillis()), "rideId")

        // setup() takes the activity through create, start and resume, which starts the ranking
        // fetch.
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()

        // the rider's own row under the list (the list's rows use the same ids)
        val list = activity.findViewById<View>(R.id.rankSwipeLayout).parent as View
        // Child 1 of the list's container is the rider's own row, which the test reads below.
        val mine = (list.parent as ViewGroup).getChildAt(1)
        // The name is filled in once the fetch returns, so the test polls for it before it reads
        // the place.
        eventually { mine.findViewById<TextView>(R.id.myRankName).text.toString() == "Longest Rider" }
        assertEquals("1", mine.findViewById<TextView>(R.id.myRankIndex).text.toString())
    }

    @Test
    fun theNationalTabRanksTheRidersOfTheCountryWithTheirAverageTimeAndSpeed() {
        val server = StandInServer.shared
        val name = "national-${System.nanoTime()}@example.org"
        SignedInRider.signIn(server, name)
        val me = server.state.findAccount(name)!!
        // The rider gets a cityId that differs from the other rider's, so the national tab can set
        // the two apart.
        me.profile.put("nickName", "Munich Rider").put("cityId", 501)
        val rides = server.state.table("rides")
        // 35 minutes at 28 km/h; a rider in Guangzhou rides this month too
        rides.insert(obj("_owner" to me.id, "rideDistance" to 28.0 * 35 / 60 * 100_000, "movingTime" to 35 * 60, "_start" to System.currentTimeMillis()), "rideId")
        // createAccount adds a second rider without signing in, so the session still belongs to
        // the first rider.
        val other = server.state.createAccount("guangzhou-${System.nanoTime()}@example.org", "Secret-123")
        other.profile.put("cityId", 301)
        rides.insert(obj("_owner" to other.id, "rideDistance" to 1_000_000, "movingTime" to 1800, "_start" to System.currentTimeMillis()), "rideId")

        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val root = activity.window.decorView
        // With smoothScroll set to false, the pager switches to the national tab (index 1) at
        // once, without an animation.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        // type 1 is the national fragment; the call returns null until the pager has created that
        // page.
        fun national() = activity.supportFragmentManager.fragments.filterIsInstance<RankFragment>().firstOrNull { it.type == 1 }?.view
        eventually {
            // Robolectric does not lay out views on its own, and ViewPager2 creates its pages
            // through a RecyclerView, so each poll measures and lays out a 1080×1920 window.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920)
            // The tab must hold exactly one row, so the ride of the rider from the other city is
            // not counted.
            national()?.findViewById<RecyclerView>(R.id.rankingRecyclerView)?.adapter?.itemCount == 1
        }
        // the page's retry asks for the averages of the tab shown
        activity.onFetch()
        // The ride was 28 × 35 / 60 ≈ 16.33 km in 35 × 60 = 2100 s, so the average time is
        // 00:35:00.
        eventually { activity.findViewById<TextView>(R.id.tv_month_avg_ride_duration).text.toString() == "00:35:00" }
        // 16.33 km over 35/60 h gives 28.0 km/h, printed with one decimal place.
        assertEquals("28.0", activity.findViewById<TextView>(R.id.tv_month_avg_spd).text.toString())
    }

    @Test
    fun aRiderWithoutARideThisMonthStillSeesTheOthersRanking() {
        val server = StandInServer.shared
        // This rider has no ride this month, so no own place can be computed for them.
        SignedInRider.signIn(server, "unranked-${System.nanoTime()}@example.org")
        val other = server.state.createAccount("ranked-other-${System.nanoTime()}@example.org", "Secret-123")
        server.state.table("rides").insert(obj("_owner" to other.id, "rideDistance" to 1_000_000, "movingTime" to 1800, "_start" to System.currentTimeMillis()), "rideId")

        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val root = activity.window.decorView
        // type 0 is the tab that ranks every rider.
        fun everyone() = activity.supportFragmentManager.fragments.filterIsInstance<RankFragment>().firstOrNull { it.type == 0 }?.view
        eventually {
            // The same forced layout as in the national test makes the pager create its first
            // page.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920)
            (everyone()?.findViewById<RecyclerView>(R.id.rankingRecyclerView)?.adapter?.itemCount ?: 0) > 0
        }
    }
}
