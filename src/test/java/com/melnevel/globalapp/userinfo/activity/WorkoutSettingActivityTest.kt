package com.melnevel.globalapp.userinfo.activity

import com.melnevel.globalapp.awaitValue
import androidx.compose.runtime.mutableStateOf
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.userinfo.fragment.SpeedZone2LowSetter
import com.melnevel.globalapp.userinfo.fragment.UserSpeedZoneSettingFragment
import com.melnevel.stubs.server.AccountApi
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * C2: a zone picked on the speed-zone page is sent with the other zones when the rider leaves the
 * workout settings, and lands on the account.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutSettingActivityTest {

    private val server = StandInServer.shared

    @Test
    fun aSpeedZonePickedOnItsPageIsSavedOnLeaving() {
        val id = SignedInRider.signIn(server, "zones.c2@example.org").memberId
        AccountApi.defaults(server.state.accounts[id]!!) // the profile registration gives
        val activity = Robolectric.buildActivity(WorkoutSettingActivity::class.java).setup().get()
        awaitValue { activity.viewModel.userInfoBean.value }

        activity.jumpToSpeedZoneFragment()
        val page = awaitValue {
            activity.supportFragmentManager.findFragmentByTag("UserSpeedZoneSettingFragment") as UserSpeedZoneSettingFragment?
        }!!
        // what the zone-2 picker's confirm does
        SpeedZone2LowSetter(page, mutableStateOf(2))(17)

        activity.onBackClicked() // closes the zone page
        ShadowLooper.idleMainLooper()
        activity.onBackClicked() // leaves the settings, saving
        assertTrue(awaitValue { activity.isFinishing.takeIf { it } } ?: false)
        val speed = server.state.accounts[id]!!.zones["speed"].asJsonArray
        assertEquals(17, speed[1].asJsonObject["start"].asInt)
        assertEquals(17, speed[0].asJsonObject["end"].asInt)
    }
}
