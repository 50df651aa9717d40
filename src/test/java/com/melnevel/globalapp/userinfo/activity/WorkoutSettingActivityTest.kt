package com.melnevel.globalapp.userinfo.activity

import com.melnevel.globalapp.awaitValue
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.pickInOpenPicker
import androidx.compose.runtime.mutableStateOf
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.userinfo.fragment.SpeedZone2LowSetter
import com.melnevel.globalapp.userinfo.fragment.UserSpeedZoneSettingFragment
import com.melnevel.stubs.server.AccountApi
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * C2: a zone picked on the speed-zone page is sent with the other zones when the rider leaves the
 * workout settings, and lands on the account; so are the heart-rate calculation picked on its page, a
 * power zone stepped up, an FTP stepped up with the power zones it rescales, and the cadence zones reset
 * to their defaults.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutSettingActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInServer.shared

    @Test
    fun aSpeedZonePickedOnItsPageIsSavedOnLeaving() {
        val id = SignedInRider.signIn(server, "zones.c2@example.org").memberId
        AccountApi.defaults(server.state.accounts[id]!!) // the profile registration gives
        val activity = Robolectric.buildActivity(WorkoutSettingActivity::class.java).setup().get()
        // Each test waits for the loaded user info before it opens any page or leaves.
        awaitValue { activity.viewModel.userInfoBean.value }

        speedZonesWithZone2At17(activity)

        // The first back only closes the zone page; the looper is idled so that closing has run
        // before the second back.
        activity.onBackClicked() // closes the zone page
        ShadowLooper.idleMainLooper()
        activity.onBackClicked() // leaves the settings, saving
        // awaitValue gets a value only once isFinishing is true; the elvis operator turns a null
        // from awaitValue into false, so the assertion fails if the screen never finishes.
        assertTrue(awaitValue { activity.isFinishing.takeIf { it } } ?: false)
        val speed = server.state.accounts[id]!!.zones["speed"].asJsonArray
        // Zone 2 (index 1) must start at 17 and zone 1 (index 0) must end at 17, so moving one
        // boundary moves both neighbouring zones.
        assertEquals(17, speed[1].asJsonObject["start"].asInt)
        assertEquals(17, speed[0].asJsonObject["end"].asInt)
    }

    /** Opens the speed-zone page and sets zone 2 to start at 17, as the zone-2 picker's confirm does. */
    private fun speedZonesWithZone2At17(activity: WorkoutSettingActivity): UserSpeedZoneSettingFragment {
        activity.jumpToSpeedZoneFragment()
        val page = awaitValue {
            activity.supportFragmentManager.findFragmentByTag("UserSpeedZoneSettingFragment") as UserSpeedZoneSettingFragment?
        }!!
        // The zone-2 setter is called with 17 directly instead of going through the picker dialog.
        SpeedZone2LowSetter(page, mutableStateOf(2))(17)
        return page
    }

    @Test
    fun theHeartRatePowerAndCadencePagesAreSavedOnLeaving() {
        val id = SignedInRider.signIn(server, "zones.c2.pages@example.org").memberId
        AccountApi.defaults(server.state.accounts[id]!!)
        lateinit var activity: WorkoutSettingActivity
        ActivityScenario.launch(WorkoutSettingActivity::class.java).onActivity { activity = it }
        awaitValue { activity.viewModel.userInfoBean.value }

        activity.findViewById<View>(R.id.rlHrZoneSetting).performClick()
        compose.onNodeWithText(activity.getString(R.string.max_heart_rate_reserve_percentage)).performClick()
        // Confirms the open picker with the OK text and the stored-heart option.
        pickInOpenPicker(activity.getString(R.string.ok), activity.getString(R.string.stored_heart))
        // The resting-heart field appears only in the reserve-percentage form, which shows the
        // choice took effect.
        compose.onNodeWithText(activity.getString(R.string.resting_heart)).assertExists() // the reserve form
        activity.onBackClicked()

        activity.findViewById<View>(R.id.rlPwrZoneSetting).performClick()
        compose.onNode(hasText("+") and hasAnySibling(hasText("300"))).assertIsDisplayed().performClick() // zone 7: 300 W
        activity.onBackClicked()

        activity.findViewById<View>(R.id.rlCadZoneSetting).performClick()
        compose.onNodeWithText(activity.getString(R.string.reset_default)).performClick()
        activity.onBackClicked()
        // waitForIdle lets Compose settle after the cadence page closes, before the final back
        // saves.
        compose.waitForIdle()

        activity.onBackClicked() // leaves the settings, saving
        eventually { activity.isFinishing }
        val zones = server.state.accounts[id]!!.zones
        assertEquals(1, zones["heartRateComputeMode"].asInt)
        assertEquals(301, zones["power"].asJsonArray[6].asJsonObject["start"].asInt)
        // After a reset the cadence zones must start at 0, 60, 80, 100, 120 and 160.
        assertEquals(listOf(0, 60, 80, 100, 120, 160), zones["cad"].asJsonArray.map { it.asJsonObject["start"].asInt })
    }

    @Test
    fun anFtpSteppedUpOnThePowerPageIsSavedWithTheZonesItRescales() {
        val id = SignedInRider.signIn(server, "zones.c2.ftp@example.org").memberId
        AccountApi.defaults(server.state.accounts[id]!!)
        lateinit var activity: WorkoutSettingActivity
        ActivityScenario.launch(WorkoutSettingActivity::class.java).onActivity { activity = it }
        awaitValue { activity.viewModel.userInfoBean.value }

        activity.findViewById<View>(R.id.rlPwrZoneSetting).performClick()
        // One step raises the FTP from 200 to 201 W.
        compose.onNode(hasText("+") and hasAnySibling(hasText("200"))).assertIsDisplayed().performClick() // FTP: 200 W
        compose.onNode(hasText("+") and hasAnySibling(hasText("301"))).assertIsDisplayed() // zone 7 at 150 % of it
        activity.onBackClicked()
        compose.waitForIdle()

        activity.onBackClicked() // leaves the settings, saving
        eventually { activity.isFinishing }
        val zones = server.state.accounts[id]!!.zones
        assertEquals(201, zones["ftp"]?.asInt)
        // The power zones are rescaled from 201: zone 7 at 150 % is 301.5, saved as 301, so the
        // fraction is dropped.
        assertEquals(listOf(0, 110, 150, 180, 211, 241, 301), zones["power"]?.asJsonArray?.map { it.asJsonObject["start"].asInt })
    }

    @Test
    fun fiveCadenceZonesOnTheAccountAreShownAndKeptOnLeaving() {
        val id = SignedInRider.signIn(server, "zones.c2.cad5@example.org").memberId
        val account = server.state.accounts[id]!!
        AccountApi.defaults(account)
        // an account that holds five cadence zones
        account.zones.add("cad", JsonArray().apply {
            // zipWithNext pairs each boundary with the next, giving five zones with ids 1 to 5:
            // 0–65, 65–75, 75–85, 85–95 and 95–200.
            listOf(0, 65, 75, 85, 95, 200).zipWithNext().forEachIndexed { i, (start, end) ->
                add(JsonObject().apply { addProperty("id", i + 1); addProperty("start", start); addProperty("end", end) })
            }
        })
        val activity = Robolectric.buildActivity(WorkoutSettingActivity::class.java).setup().get()
        awaitValue { activity.viewModel.userInfoBean.value }
        // Zone 2's lower bound, 65, is read from the account's second cadence zone.
        assertEquals(65, activity.viewModel.cadZone2Low.value)

        activity.onBackClicked() // leaves the settings, saving
        eventually { activity.isFinishing }
        assertEquals(listOf(0, 65, 75, 85, 95, 200), account.zones["cad"].asJsonArray.map { it.asJsonObject["start"].asInt })
    }

    @Test
    fun savingOnTheSpeedZonePageEndsTheLoading() {
        val id = SignedInRider.signIn(server, "zones.c2.speed.save@example.org").memberId
        AccountApi.defaults(server.state.accounts[id]!!)
        val activity = Robolectric.buildActivity(WorkoutSettingActivity::class.java).setup().get()
        awaitValue { activity.viewModel.userInfoBean.value }

        // updateValue saves from the speed-zone page without leaving the settings.
        speedZonesWithZone2At17(activity).updateValue() // what the page's SAVE button does
        eventually { server.state.accounts[id]!!.zones.has("speed") } // saved
        // The request must also clear isRequesting once the save has landed.
        eventually { activity.viewModel.isRequesting.value == false }
    }
}
