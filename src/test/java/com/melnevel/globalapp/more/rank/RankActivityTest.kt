package com.melnevel.globalapp.more.rank

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/** The monthly mileage ranking: the rider sees their own place and name above the list. */
@RunWith(RobolectricTestRunner::class)
class RankActivityTest {

    @Test
    fun theRiderSeesTheirPlaceInThisMonthsRanking() {
        val server = StandInServer.shared
        val name = "ranked-${System.nanoTime()}@example.org"
        SignedInRider.signIn(server, name)
        val me = server.state.findAccount(name)!!
        me.profile.put("nickName", "Longest Rider")
        // far more than anyone else rides this month in the other tests
        server.state.table("rides").insert(obj("_owner" to me.id, "rideDistance" to 1.0e12, "movingTime" to 3600, "_start" to System.currentTimeMillis()), "rideId")

        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()

        // the rider's own row under the list (the list's rows use the same ids)
        val list = activity.findViewById<View>(R.id.rankSwipeLayout).parent as View
        val mine = (list.parent as ViewGroup).getChildAt(1)
        eventually { mine.findViewById<TextView>(R.id.myRankName).text.toString() == "Longest Rider" }
        assertEquals("1", mine.findViewById<TextView>(R.id.myRankIndex).text.toString())
    }
}
