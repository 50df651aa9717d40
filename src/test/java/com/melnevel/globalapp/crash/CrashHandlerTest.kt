package com.melnevel.globalapp.crash

import android.os.Process
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.awaitValue
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.security.Permission

/**
 * The crash handler the splash installs: an error nothing catches is recorded for Crashlytics (with the
 * rider's id) and the app starts again from its launcher, its process killed. The test JVM refuses the
 * handler's System.exit (a security manager while the crash is handled), so the test sees the kill and
 * the relaunch.
 */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @Test
    fun anUncaughtErrorIsRecordedAndTheAppRelaunches() {
        val me = SignedInRider.signIn(StandInServer.shared, "crasher-${System.nanoTime()}@example.org")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()

        val jvm = System.getSecurityManager()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {
                if (perm.name.startsWith("exitVM")) throw SecurityException("the test JVM stays")
            }
        })
        try {
            Thread { throw IllegalStateException("chain dropped") }.apply { start(); join() }
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(jvm)
        }

        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Crashlytics keeps the report in the session's files until it can send it
        val session = awaitValue { app.filesDir.walk().firstOrNull { it.name.startsWith("event") && "chain dropped" in it.readText() }?.parentFile }!!
        assertTrue(session.resolve("user-data").readText().contains("\"${me.memberId}\""))
    }
}
