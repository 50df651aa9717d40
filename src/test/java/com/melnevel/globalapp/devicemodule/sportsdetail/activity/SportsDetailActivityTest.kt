package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Ride detail (G6): the ride's summary shows, and deleting it from the menu removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class SportsDetailActivityTest {
    @Test
    fun showsTheRideAndDeletesIt() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "detail-${System.nanoTime()}@example.org")
        val ride = RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1))
        val rideId = ride.get("rideId").asInt

        val intent = Intent(RuntimeEnvironment.getApplication(), SportsDetailActivity::class.java)
            .putExtra(SportsDetailActivity.RIDE_ID, rideId).putExtra(SportsDetailActivity.IS_SELF, true)
        val screen = Robolectric.buildActivity(SportsDetailActivity::class.java, intent).setup().get()
        RidesOnServer.idleUntil { screen.viewModel.rideActivitySummary.value != null && screen.popupWindow != null }
        assertEquals(ride.get("title").asString, screen.viewModel.rideActivitySummary.value!!.title)

        screen.popupWindow!!.contentView.findViewById<View>(R.id.tvDelete).performClick()
        val prompt = ShadowDialog.getLatestDialog() as MaterialDialog
        prompt.getActionButton(WhichButton.POSITIVE).performClick()
        RidesOnServer.idleUntil { server.state.table("rides")[rideId] == null && screen.isFinishing }
        assertNotNull(me)
    }
}
