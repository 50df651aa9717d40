/*
 * Opens DisplaySettingActivity on a connected computer, changes two backlight settings through
 * Compose, and reads each back from the computer. It also checks that the second write does not
 * undo the first.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The computer's display (device tab → display settings): backlight and brightness. */
@RunWith(RobolectricTestRunner::class)
class DisplaySettingActivityTest {

    private val computer: StandInBikeComputer = ConnectedComputer.connect()

    @get:Rule
    val compose = createAndroidComposeRule<DisplaySettingActivity>()

    /**
     * Reads the backlight part of the computer's stored config, fresh on each call.
     */
    private fun backlight() = computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BK).backlightMessage

    @Test
    fun theNightBacklightAndTheBacklightTimeChosenAreWrittenToTheComputer() {
        val activity = compose.activity
        eventually { !activity.viewModel.isPlaceholder }

        // Toggles the switch whose sibling is the night backlight label.
        compose.onNode(isToggleable() and hasAnySibling(hasText(activity.getString(R.string.night_backlight)))).performClick()
        eventually { backlight().backlightNightOn == 1 }
        // Opens the duration choices. The option is then found by the text 30 followed by the
        // seconds unit string.
        compose.onNodeWithText(activity.getString(R.string.backlight_duration)).performClick()
        compose.onNodeWithText("30" + activity.getString(R.string.second)).performClick()
        eventually { backlight().backlingTime == 30 }

        // the night backlight stays on: each write carries the whole setting
        assertEquals(1, backlight().backlightNightOn)
    }
}
