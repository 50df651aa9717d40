/*
 * Opens SelectRadarLightModeDialog on a bare FragmentActivity and checks which device code its
 * onRadarLightModeChange callback gets once the rider taps a mode.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.melnevel.globalapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The radar tail light's mode, chosen in its sheet on the live screen. */
@RunWith(RobolectricTestRunner::class)
class SelectRadarLightModeDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theModeChosenInTheSheetIsHandedOnWithItsDeviceCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // -1 stays if the callback never fires, so the assertion also catches a tap that delivers
        // nothing.
        var chosen = -1
        // The callback is set before show, so it is in place before the sheet can report a choice.
        SelectRadarLightModeDialog.newInstance(5).apply { onRadarLightModeChange = { chosen = it } }
            .show(activity.supportFragmentManager, "")

        compose.onNodeWithText(activity.getString(R.string.night_flash_mode)).performClick()

        // Night flash mode must arrive as device code 8.
        assertEquals(8, chosen)
    }
}
