/*
 * Checks the wheel size screen's result: after a tap on a listed tyre label, or a custom value
 * typed into the text field and confirmed, the activity must set RESULT_OK with a wheelSize int
 * extra.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.app.Activity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.melnevel.globalapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wheel size of a bike (a speed sensor's or a bike profile's wheel): a tyre picked from the list. */
@RunWith(RobolectricTestRunner::class)
class WheelSizeSelectActivityTest {

    @get:Rule
    val compose = createAndroidComposeRule<WheelSizeSelectActivity>()

    @Test
    fun aTyreChosenFromTheListIsHandedBackAsItsCircumference() {
        // The label is matched as literal text, so the list must show exactly this string.
        compose.onNodeWithText("12×1.75").performClick()

        val activity = compose.activity
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default 0 means a missing extra fails against the expected 935 rather than passing
        // by chance.
        assertEquals(935, shadowOf(activity).resultIntent.getIntExtra("wheelSize", 0))
    }

    @Test
    fun aCustomCircumferenceTypedInIsHandedBack() {
        val activity = compose.activity
        compose.onNodeWithText(activity.getString(R.string.customize)).performClick()
        // hasSetTextAction finds the text field, and onNode fails unless exactly one such field
        // exists.
        compose.onNode(hasSetTextAction()).performTextReplacement("2150")
        compose.onNodeWithText(activity.getString(R.string.yes)).performClick()

        // Unlike the list case, finishing is not checked here; only the result code and extra are.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(2150, shadowOf(activity).resultIntent.getIntExtra("wheelSize", 0))
    }
}
