/*
 * Connects a computer with auto pause and smart save, switches auto pause on through Compose, and
 * reads back the computer's stored auto config. JUnit builds the test instance, and with it the
 * computer field, before the rule launches AutoSettingActivity. The screen therefore finds the
 * stored config on start.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The computer's automatic functions (device tab → auto settings) of the riding mode in use. */
@RunWith(RobolectricTestRunner::class)
class AutoSettingActivityTest {

    private val computer: StandInBikeComputer = ConnectedComputer.connect(
        DeviceInformation.FunctionType.AUTO_PAUSE_FUNCTION, DeviceInformation.FunctionType.SMART_SAVE_FUNCTION
    ).apply {
        // The stored config starts with pause off (0) and smart save on (1), both with param1 30.
        state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO)
                .addAutoSetMessage(auto(Config.AUTO_TYPE.enum_PAUSE, 0)).addAutoSetMessage(auto(Config.AUTO_TYPE.enum_SMART_SAVE, 1)).build()
        )
    }

    @get:Rule
    val compose = createAndroidComposeRule<AutoSettingActivity>()

    /**
     * Maps each auto type to its status, read fresh from the computer on each call.
     */
    private fun autos() = computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO).autoSetMessageList.associate { it.autoType to it.status }

    @Test
    fun autoPauseSwitchedOnIsWrittenToTheRidingModeAndSmartSaveStaysOn() {
        val activity = compose.activity
        eventually { !activity.viewModel.isPlaceHolder }

        // The switch is the toggleable node beside the auto pause label.
        compose.onNode(isToggleable() and hasAnySibling(hasText(activity.getString(R.string.auto_pause)))).performClick()

        eventually { autos()[Config.AUTO_TYPE.enum_PAUSE] == 1 }
        // Smart save must still be 1, so the write kept the other entry.
        assertEquals(1, autos()[Config.AUTO_TYPE.enum_SMART_SAVE])
    }

    private fun auto(type: Config.AUTO_TYPE, status: Int) = Config.auto_set_msg.newBuilder().setAutoType(type).setStatus(status).setParam1(30).build()
}
