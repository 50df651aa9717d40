package com.melnevel.globalapp.activity.v3

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.loginandregister.activity.LoginActivity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start: the launcher asks for legal consent before it opens the log-in screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun logInAsksForConsentFirstThenOpensTheLogInScreen() {
        StandInServer.shared
        // a fresh install: no consent given yet (the tests before it in this JVM may have given it)
        UserIdentity().legalInformationStatus = UserIdentity.STATUS_DISAGREE
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
