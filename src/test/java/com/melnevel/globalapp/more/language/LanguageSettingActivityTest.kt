package com.melnevel.globalapp.more.language

import android.view.KeyEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.blankj.utilcode.util.LanguageUtils
import com.melnevel.globalapp.AppStart
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.awaitValue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * C3: the language picked is kept for the app and applied when the rider leaves the list, which starts
 * the app again from its launcher screen.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startedThroughTheSplash() = AppStart.fresh()

    @Test
    fun theLanguagePickedIsAppliedOnLeaving() {
        val app = RuntimeEnvironment.getApplication() as MelnevelApp
        val scenario = ActivityScenario.launch(LanguageSettingActivity::class.java)
        compose.onNodeWithText("简体中文").performClick()
        assertEquals(0, app.langValue)

        scenario.onActivity { it.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        val splash = SplashActivity::class.java.name
        assertEquals(splash, awaitValue { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == splash } }?.component?.className)
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageUtils.getAppliedLanguage())
    }
}
