package com.melnevel.globalapp.activity.v3

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The older system settings: Save sends the units and the message switch to the server, keeps them and closes. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun saveSendsTheChangedSettingsAndKeepsThem() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "settings-${System.nanoTime()}@example.org")
        // as the main screen leaves them: metric, English, messages on
        UserIdentity().sysSettingVer2 = SysSettingVer2()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.rl_imperial).performClick()
        activity.findViewById<SwitchButton>(R.id.sb_friends_message).toggle(false) // off, without its animation
        activity.findViewById<View>(R.id.tv_save).performClick()

        eventually { activity.isFinishing }
        val settings = server.state.account("${me.memberId}")!!.settings
        assertEquals(listOf(1, 1), listOf(settings.i("unitMetric"), settings.i("privateLetter")))
        assertEquals(1, UserIdentity().sysSettingVer2.unitMetric)
    }
}
