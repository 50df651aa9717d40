/*
 * Stores one auto entry (sleep off) and one key entry (key 1 doing a manual lap) on the computer
 * before OtherSettingActivity starts. The test changes both through Compose and reads the config
 * back per service type. Each check uses single(), so a write must replace the existing entry
 * rather than add one.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The computer's other settings (device tab → other settings): automatic sleep and what its key does. */
@RunWith(RobolectricTestRunner::class)
class OtherSettingActivityTest {

    private val computer: StandInBikeComputer = ConnectedComputer.connect(
        DeviceInformation.FunctionType.AUTO_SLEEP_FUNCTION, DeviceInformation.FunctionType.KEY_FUNCTION_SET_SUB_MODULE
    ).apply {
        // Sleep starts with status 0.
        state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO)
                .addAutoSetMessage(Config.auto_set_msg.newBuilder().setAutoType(Config.AUTO_TYPE.enum_SLEEP).setStatus(0)).build()
        )
        // KEY1 starts on manual lap, so picking record pause is a real change.
        state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_KEY)
                .addKeySetMessage(Config.key_set_msg.newBuilder().setKeyType(Config.KEY_TYPE.enum_KEY1).setKeyFunctionType(Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_LAP)).build()
        )
    }

    @get:Rule
    val compose = createAndroidComposeRule<OtherSettingActivity>()

    /**
     * Reads the computer's stored config for one service type, fresh on each call.
     */
    private fun read(service: Config.CONFIG_SERVICE_TYPE) = computer.state.read(service)

    @Test
    fun automaticSleepAndTheKeyPausingTheRecordAreWrittenToTheComputer() {
        val activity = compose.activity
        eventually { !activity.viewModel.isPlaceHolder }

        compose.onNode(isToggleable() and hasAnySibling(hasText(activity.getString(R.string.auto_sleep)))).performClick()
        // The one auto entry must now have status 1.
        eventually { read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO).autoSetMessageList.single().status == 1 }

        // Tapping the record_pause text should set key 1 to manual pause.
        compose.onNodeWithText(activity.getString(R.string.record_pause)).performClick()
        eventually {
            read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_KEY).keySetMessageList.single().keyFunctionType == Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_PAUSE
        }
    }
}
