/*
 * Checks AccountSettingActivity against the shared StandInServer. The first test changes units on
 * the unit page and privacy in a picker, then leaves, and reads the saved values from the server
 * account and from UserIdentity. The second test seeds custom units on the account and checks that
 * switching to metric and back to customize brings back the saved distance unit.
 */
package com.melnevel.globalapp.more.accountsetting

import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.pickInOpenPicker
import android.view.View
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * C3: the unit system chosen on the unit page and the activity privacy picked are saved to the account
 * when the rider leaves the settings, and kept for the app's own use.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingActivityTest {

    /**
     * The shared server keeps state between tests, so the second test signs in a rider with a
     * unique email.
     */
    private val server = StandInServer.shared

    @Test
    fun theUnitSystemAndPrivacyChosenAreSavedOnLeaving() {
        val id = SignedInRider.signIn(server, "settings.c3@example.org").memberId
        // setup runs create, start and resume; the settings begin loading from the server.
        val activity = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        // The rows are tapped only once the view model holds the loaded settings.
        awaitValue { activity.viewModel.mSysSetting.value }

        activity.findViewById<View>(R.id.rlAppUnitSetting).performClick()
        // The unit page is a fragment tagged AppUnitSettingFragment; its view exists only once the
        // fragment is added.
        val unitPage = awaitValue { activity.supportFragmentManager.findFragmentByTag("AppUnitSettingFragment")?.view }!!
        unitPage.findViewById<View>(R.id.rl_imperial).performClick()

        activity.onBackClicked() // closes the unit page
        // Runs the pending main-thread work so the unit page is gone before the settings row below
        // it is tapped.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.rlActivityStatus).performClick()
        pickInOpenPicker(activity.getString(R.string.ok), activity.getString(R.string.friends_only))
        activity.onBackClicked() // leaves the settings, saving
        // takeIf keeps this null until unitMetric reads 1, so it waits for the saved value instead
        // of taking the first value present.
        assertEquals(1, awaitValue { server.state.accounts[id]!!.settings["unitMetric"]?.asInt?.takeIf { it == 1 } })
        // The app's own copy in UserIdentity must also hold the imperial choice.
        assertEquals(1, awaitValue { UserIdentity().sysSettingVer2?.unitMetric?.takeIf { it == 1 } })
        // Friends only is saved as activeyStatus 2; it is read without waiting, after the unit
        // save has been seen.
        assertEquals(2, server.state.accounts[id]!!.settings["activeyStatus"].asInt)
    }

    @Test
    fun savedCustomUnitsStayAfterTappingMetricAndCustomizeAgain() {
        val id = SignedInRider.signIn(server, "settings.custom-${System.nanoTime()}@example.org").memberId
        // unitMetric 2 is the value under which the customize row starts selected (checked below);
        // unitLength 1 should show as imperial distance.
        server.state.accounts[id]!!.settings.apply {
            addProperty("unitMetric", 2)
            addProperty("unitLength", 1)
            addProperty("unitHeight", 0)
            addProperty("unitWeight", 0)
            addProperty("unitTemperature", 0)
        }
        val activity = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        awaitValue { activity.viewModel.mSysSetting.value }

        activity.findViewById<View>(R.id.rlAppUnitSetting).performClick()
        val unitPage = awaitValue { activity.supportFragmentManager.findFragmentByTag("AppUnitSettingFragment")?.view }!!
        eventually { unitPage.findViewById<View>(R.id.rl_customize).isSelected }
        // Tapping metric then customize must bring back the saved custom units, not reset them.
        unitPage.findViewById<View>(R.id.rl_metric).performClick()
        unitPage.findViewById<View>(R.id.rl_customize).performClick()
        assertEquals(activity.getString(R.string.imperial), unitPage.findViewById<TextView>(R.id.tv_distance_unit).text.toString())
    }
}
