package com.melnevel.globalapp.main

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A3: a newer version is offered at the start. One published for in-app download is downloaded (and the download
 * reported from the installed version) when the rider agrees; a forced one (type 0) offers no way to skip it and sends the rider to the app market.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInServer.shared
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the main screen with a newer version of [type] published, once its notes show; the version is withdrawn after. */
    private fun offered(type: Int, apk: String, then: () -> Unit) {
        SignedInRider.signIn(server, "updater-${System.nanoTime()}@example.org")
        val versions = server.state.table("appVersions")
        val version = versions.insert(obj("appId" to 2, "type" to type, "verCode" to 20080000, "verName" to "2.0.8.0",
            "upgradePoint" to "Faster sync#New maps", "url" to apk))
        val service = Robolectric.buildService(IGPDeviceService::class.java).create().bind()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        try {
            ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
                compose.waitUntil(10_000) { compose.onAllNodesWithText("Faster sync\nNew maps").fetchSemanticsNodes().isNotEmpty() }
                then()
            }
        } finally {
            service.destroy()
            versions.remove(version.i("_id"))
        }
    }

    @Test
    fun aNewerVersionIsOfferedAndItsApkDownloaded() {
        val apk = "${server.baseUrl}/files/app-${System.nanoTime()}.apk"
        val reports = server.state.table("appDownloads")
        val before = reports.all().size
        offered(2, apk) {
            compose.onNodeWithText(app.getString(R.string.neglect)).assertExists()
            compose.onNodeWithText(app.getString(R.string.upgrade_immediately)).performClick()
            eventually { reports.all().size > before }
            // the download is reported from the installed version, the one the build declares
            assertEquals(listOf(BuildConfig.VERSION_CODE), reports.all().drop(before).map { it.i("verCode") })
            assertEquals(BuildConfig.VERSION_CODE, Util.getVersionCode(app))

            val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
            assertEquals(1, downloads.requestCount)
            assertEquals(apk, shadowOf(downloads.getRequest(0)).uri.toString())
        }
    }

    @Test
    fun aForcedUpdateCannotBeSkippedAndOpensTheMarket() {
        offered(0, "") {
            compose.onNodeWithText(app.getString(R.string.neglect)).assertDoesNotExist()
            compose.onNodeWithText(app.getString(R.string.upgrade_immediately)).performClick()

            val market = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
            assertEquals(Constants.APP_MARKET_URI, market.dataString)
            assertEquals(0, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
        }
    }
}
