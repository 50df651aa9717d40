package com.melnevel.globalapp.more.thirdpartyapp

import com.melnevel.globalapp.awaitValue
import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * C4: the linked-apps page shows the account's Strava link and, after the rider confirms, removes it on
 * the server.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyAppActivityTest {

    private val server = StandInServer.shared

    @Test
    fun aLinkedStravaAccountIsUnlinkedAfterConfirming() {
        val id = SignedInRider.signIn(server, "apps.c4@example.org").memberId
        server.state.accounts[id]!!.linked["strava"] = "athlete-c4"
        val activity = Robolectric.buildActivity(ThirdPartyAppActivity::class.java).setup().get()
        assertNotNull(awaitValue { activity.findViewById<View>(R.id.ll_content).takeIf { it.visibility == View.VISIBLE } })

        activity.findViewById<View>(R.id.rlStrava).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()

        awaitValue { server.state.accounts[id]!!.linked.takeIf { !it.containsKey("strava") } }
        assertFalse(server.state.accounts[id]!!.linked.containsKey("strava"))
    }
}
