/*
 * Runs ThemeSettingActivity under Robolectric through a Compose rule, against a
 * StandInBikeComputer that offers only theme management. Each test first waits until the
 * activity's view model holds a dark mode and theme index 0. It then acts through Compose
 * semantics matchers (text, scroll action, click action) and checks the outcome in the computer's
 * state or on screen. The first test changes dark mode, then a colour, then the theme, in that
 * order. The second test replaces the activity's content with a NavHost built from
 * ThemeSettingNavGraph.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The computer's theme (device tab → theme): dark mode, the colour of the theme in use, the theme used. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test connects its own computer.
     * Field initialisers run before the rule launches the activity, so the computer is already
     * connected when the screen starts.
     */
    private val computer: StandInBikeComputer = ConnectedComputer.connect(DeviceInformation.FunctionType.THEME_MANAGEMENT_MODULE)

    @get:Rule
    val compose = createAndroidComposeRule<ThemeSettingActivity>()

    @Test
    fun nightModeAColourAndAnotherThemeChosenAreWrittenToTheComputer() {
        val activity = compose.activity
        // Clicks are only meaningful once the view model has read the computer. The index check
        // ties the later themes[0] assertion to the theme in use.
        eventually { activity.viewModel.mDarkMode != null && activity.viewModel.currentThemeIndex == 0 }

        compose.onNodeWithText(activity.getString(R.string.night)).performClick()
        eventually { computer.state.darkMode == Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT }

        // the fifth colour of the palette, for the theme in use
        compose.onNodeWithText(activity.getString(R.string.theme_color)).performClick()
        compose.onNode(hasScrollAction()).onChildAt(4).performClick()
        // Index 0 matches the currentThemeIndex that was waited for above.
        eventually { computer.state.themes[0].themeColor == 0x24A6DE }
        // onFirst takes the first clickable node in tree order. The test relies on that tap
        // leaving the colour page, so the theme-style text can be found next.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()

        // the next theme on the pager, put in use
        compose.onNodeWithText(activity.getString(R.string.theme_style)).performClick()
        // The swipe moves the pager to the next theme, index 1, which is the one checked below.
        compose.onNode(hasScrollAction()).performTouchInput { swipeLeft() }
        compose.onNodeWithText(activity.getString(R.string.use_theme)).performClick()
        eventually { computer.state.themes[1].themeStatus == Theme.enum_theme_status.THEME_STATUS_USED }
        // The "using" label only passes here if the screen shows the chosen theme as in use.
        compose.onNodeWithText(activity.getString(R.string.using)).assertExists()
    }

    /** The theme screens' nav graph (ThemeSettingNavGraph) opened on its dark-mode route: the dark-mode page, with its modes. */
    @Test
    fun theNavGraphsDarkModeRouteShowsTheDarkModePage() {
        val activity = compose.activity
        eventually { activity.viewModel.mDarkMode != null && activity.viewModel.currentThemeIndex == 0 }
        // setContent has to run on the UI thread. It replaces the whole activity content, so only
        // the graph's own start page is shown.
        compose.runOnUiThread {
            activity.setContent {
                val navController = rememberNavController()
                NavHost(navController, ThemeSettingActivity.DARK_MODE_SETTING, builder = ThemeSettingNavGraph(activity, navController))
            }
        }
        compose.onNodeWithText(activity.getString(R.string.night)).assertExists()
    }
}
