/*
 * Checks the Strava row of the linked-apps page, first unlinking and then linking through the
 * browser. Both tests wait until the page's content is visible, which shows that the link state
 * was read from the server, before they press the Strava row. When the account is already linked,
 * pressing the row opens a confirmation dialog, and its yes button removes the link on the server.
 * When it is not linked, pressing the row starts a browser intent. The test follows that path by
 * hand: it requests the URL, takes the redirect target, and replays it through SplashActivity and
 * MainActivity until ThirdPartyAppActivity is started again.
 */
package com.melnevel.globalapp.more.thirdpartyapp

import com.melnevel.globalapp.awaitValue
import android.content.Intent
import android.net.Uri
import android.view.View
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * C4: the linked-apps page shows the account's Strava link and, after the rider confirms, removes it on
 * the server; linking it in the browser comes back through the app's link to this page, linked.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyAppActivityTest {

    /**
     * All tests share one server instance, so each test uses its own account address.
     */
    private val server = StandInServer.shared

    @Test
    fun aLinkedStravaAccountIsUnlinkedAfterConfirming() {
        val id = SignedInRider.signIn(server, "apps.c4@example.org").memberId
        // The link is set directly in the server state, so the page loads the account as already
        // linked to Strava.
        server.state.accounts[id]!!.linked["strava"] = "athlete-c4"
        val activity = Robolectric.buildActivity(ThirdPartyAppActivity::class.java).setup().get()
        // awaitValue returns null until the content container is visible, so the assert fails only
        // if loading never finishes.
        assertNotNull(awaitValue { activity.findViewById<View>(R.id.ll_content).takeIf { it.visibility == View.VISIBLE } })

        activity.findViewById<View>(R.id.rlStrava).performClick()
        // The latest dialog is the confirmation dialog that the click above opened; tvYes confirms
        // it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()

        // The removal happens asynchronously on the server, so the test waits until the key is
        // gone before asserting.
        awaitValue { server.state.accounts[id]!!.linked.takeIf { !it.containsKey("strava") } }
        assertFalse(server.state.accounts[id]!!.linked.containsKey("strava"))
    }

    @Test
    fun stravaLinkedInTheBrowserComesBackToThisPageLinked() {
        val id = SignedInRider.signIn(server, "apps.c4.browser@example.org").memberId
        val activity = Robolectric.buildActivity(ThirdPartyAppActivity::class.java).setup().get()
        assertNotNull(awaitValue { activity.findViewById<View>(R.id.ll_content).takeIf { it.visibility == View.VISIBLE } })
        // The account is not linked, so this click starts a browser view intent; its data is the
        // URL read below.
        activity.findViewById<View>(R.id.rlStrava).performClick()

        // the browser opens the page the app asked for; the server sends it on to the app's link
        val page = URL(shadowOf(activity).nextStartedActivity.dataString).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header still holds the app link that the
        // server answers with.
        page.instanceFollowRedirects = false
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // Advancing the main looper by two seconds lets the splash screen's delayed work start the
        // next activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The sequence reads started intents until one targets ThirdPartyAppActivity; first throws
        // if the queue runs out without one.
        val back = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == ThirdPartyAppActivity::class.java.name }
        Robolectric.buildActivity(ThirdPartyAppActivity::class.java, back).setup()

        // The success toast is looked up by the string that the first page's activity resolves.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.binding_success)))
        assertTrue(server.state.accounts[id]!!.linked.containsKey("strava"))
    }
}
