/*
 * Connects a radar accessory, switches its automatic sleep on through RadarOtherSettingActivity,
 * and waits until the accessory's stored sleep switch is true.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The radar tail light's other settings (device tab → radar → other settings): its automatic sleep. */
@RunWith(RobolectricTestRunner::class)
class RadarOtherSettingActivityTest {

    /**
     * Connected with SR30 and the radar device function before the rule starts the activity.
     */
    private val radar: StandInBikeComputer = ConnectedComputer.connectAccessory("SR30", DeviceInformation.FunctionType.RADAR_DEVICE)

    @get:Rule
    val compose = createAndroidComposeRule<RadarOtherSettingActivity>()

    @Test
    fun automaticSleepSwitchedOnIsWrittenToTheRadar() {
        val activity = compose.activity
        // isAutoSleep stays null until the setting is read, so the switch is tapped only once it
        // has a value.
        eventually { activity.viewModel.isAutoSleep != null }

        compose.onNode(isToggleable() and hasAnySibling(hasText(activity.getString(R.string.auto_sleep)))).performClick()

        // The switch must reach the radar's own config, not just the screen.
        eventually { radar.state.accessoryConfig.sleep.sleepSwitch }
    }
}
