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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * the app again from its launcher screen; leaving with the language unchanged only closes the list.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startedThroughTheSplash() = AppStart.fresh()

    /** Presses back on the list and hands the list back. */
    private fun ActivityScenario<LanguageSettingActivity>.back(): LanguageSettingActivity {
        lateinit var list: LanguageSettingActivity
        onActivity { list = it; it.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        return list
    }

    @Test
    fun theLanguagePickedIsAppliedOnLeaving() {
        val app = RuntimeEnvironment.getApplication() as MelnevelApp
        val splash = SplashActivity::class.java.name
        // nothing picked: the list only closes
        ActivityScenario.launch(LanguageSettingActivity::class.java).use { assertTrue(it.back().isFinishing) }
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == splash })

        val scenario = ActivityScenario.launch(LanguageSettingActivity::class.java)
        compose.onNodeWithText("简体中文").performClick()
        assertEquals(0, app.langValue)

        scenario.back()
        assertEquals(splash, awaitValue { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == splash } }?.component?.className)
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageUtils.getAppliedLanguage())
    }
}
