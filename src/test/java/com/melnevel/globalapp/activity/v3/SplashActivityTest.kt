/*
 * Covers the launch path from SplashActivity. With fresh app state, the log-in button waits for
 * the consent dialog before it starts LoginActivity. With a signed-in rider, the splash moves on
 * to MainActivity and passes notification extras along. MainActivity then adds one fragment for
 * each bottom tab as that tab is opened and keeps them across recreation. Each test signs in or
 * resets before it builds the splash, because the splash picks its route from that stored state
 * during setup.
 */
package com.melnevel.globalapp.activity.v3

import com.melnevel.globalapp.AppStart
import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.loginandregister.activity.LoginActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.fragment.DeviceManagementFragment
import com.melnevel.globalapp.main.fragment.HomeFragment
import com.melnevel.globalapp.main.fragment.MyActivityFragment
import com.melnevel.globalapp.main.fragment.SettingFragment
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app's start: the launcher asks for legal consent before log-in, and a signed-in rider reaches the four tabs. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun logInAsksForConsentFirstThenOpensTheLogInScreen() {
        StandInServer.shared
        AppStart.fresh()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.btn_login).performClick()
        // The first click must start no activity, so Agree in the latest dialog is what both
        // starts LoginActivity and sets legalInformationStatus to 1.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(1, UserIdentity().legalInformationStatus)
    }

    @Test
    fun aSignedInRiderGoesOnToTheMainScreenAndItsFourTabs() {
        SignedInRider.signIn(StandInServer.shared, "start@example.org")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves the main looper's clock on by two seconds so that any hand-off the splash posted
        // with a delay runs; without this, nextStartedActivity would still be null.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The started Intent is passed on, so MainActivity is built with the same extras the
        // splash gave it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)
        // Home is the tab open at start, so the other three are selected with the looper idled
        // after each. The expected list follows the order in which the tabs were opened.
        for (item in listOf(R.id.item_activity, R.id.item_device, R.id.item_more)) {
            navigation.selectedItemId = item
            ShadowLooper.idleMainLooper()
        }
        val shown = main.supportFragmentManager.fragments.filter { it.isAdded }.map { it.javaClass }
        assertEquals(
            listOf(HomeFragment::class.java, MyActivityFragment::class.java, DeviceManagementFragment::class.java, SettingFragment::class.java),
            shown
        )
    }

    @Test
    fun aNotificationWithoutATitleStillOpensTheMainScreen() {
        SignedInRider.signIn(StandInServer.shared, "start.notice@example.org")
        // a tapped notification: its extras carry the jump type and the page, no title
        val tap = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("jumpType", "0").putExtra("url", "https://example.org/notice")
        // Only jumpType and url are set here, with no title extra; the test expects the url to
        // reach MainActivity unchanged.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("https://example.org/notice", next.getStringExtra("url"))
    }

    @Test
    fun aRecreatedMainScreenKeepsOneOfEachTabAndShowsTheOneOpen() {
        SignedInRider.signIn(StandInServer.shared, "start.recreate@example.org")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.item_more
        ShadowLooper.idleMainLooper()
        // recreate() rebuilds the activity from saved state. The assertions expect the restored
        // fragments to be reused rather than added again, so only Home and Settings exist, and
        // only Settings, the tab that was open, is not hidden.
        val main = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        val added = main.supportFragmentManager.fragments.filter { it.isAdded }
        assertEquals(listOf(HomeFragment::class.java, SettingFragment::class.java), added.map { it.javaClass })
        assertEquals(listOf(SettingFragment::class.java), added.filter { !it.isHidden }.map { it.javaClass })
    }
}
