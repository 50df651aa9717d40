/*
 * Tests the group dialog's content composable on its own under a compose rule, with no window
 * around it. A rule chain prepares the app and the host activity before the compose rule starts.
 * Each test then sets the content with a pager state and callbacks, types into the single text
 * field, picks a tab or an interval, and presses OK. The create and join callbacks write into
 * local variables, which stay null unless that callback fires, so the assertions can tell which
 * action the dialog took and with what arguments.
 */
package com.melnevel.globalapp.main

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.AppStart
import com.melnevel.globalapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The content of the group ride dialog of the device page (its window left out): create by nickname or join by a five-digit id, with an update interval. */
@OptIn(ExperimentalPagerApi::class)
@RunWith(RobolectricTestRunner::class)
class CreateGroupDialogTest {
    /**
     * Used only to read string resources, so the test finds the same labels the dialog shows.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Not a rule by itself: it is wrapped by the chain below, so it starts only after the app and
     * activity are prepared.
     */
    private val compose = createComposeRule()

    /**
     * The outer rule's before() runs first, then the compose rule launches its host activity; in
     * the other order the activity would not yet be registered or would be finished by the app.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // Started as through the splash screen, so the app doesn't finish the compose rule's activity
            AppStart.fresh()
            // The compose rule hosts its content in a plain ComponentActivity, which the app's manifest doesn't list
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun createTakesANicknameAndSendsTheChosenIntervalInSeconds() {
        // Both stay null until a callback fires, so a null joined proves OK took the create path
        // only.
        var created: Pair<String, Int>? = null
        var joined: Pair<String, Int>? = null
        compose.setContent {
            // Arguments are the pager state, the create callback (name, seconds), the join
            // callback (id, seconds) and a lambda left empty here; the returned function is called
            // at once to emit the content.
            CreateGroupDialogContent(rememberPagerState(), { name, seconds -> created = name to seconds }, { id, seconds -> joined = id to seconds }, {})()
        }
        val ok = compose.onNodeWithText(context.getString(R.string.ok))
        // With an empty nickname, OK stays disabled.
        ok.assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("Evening loop")
        // The interval chip's label is "10" joined directly to the localized seconds unit; picking
        // it makes 10 the seconds value passed to the create callback.
        compose.onNodeWithText("10" + context.getString(R.string.second)).performClick()
        ok.assertIsEnabled().performClick()
        assertEquals("Evening loop" to 10, created)
        assertNull(joined)
    }

    @Test
    fun eachTabIsLabelledForThePageItOpens() {
        compose.setContent {
            // No-op callbacks: only the tabs and the page each opens are checked.
            CreateGroupDialogContent(rememberPagerState(), { _, _ -> }, { _, _ -> }, {})()
        }
        // The default page 0 is the create tab.
        compose.onNodeWithText(context.getString(R.string.tab_create_team)).assertIsSelected()
        compose.onNodeWithText(context.getString(R.string.group_nickname)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.tab_join_team)).performClick().assertIsSelected()
        compose.onNodeWithText(context.getString(R.string.group_id_five_figures)).assertIsDisplayed()
    }

    @Test
    fun joinNeedsAllFiveDigitsAndKeepsNoMore() {
        var joined: Pair<String, Int>? = null
        compose.setContent {
            // Starting on page 1 opens the join tab without a click.
            CreateGroupDialogContent(rememberPagerState(initialPage = 1), { _, _ -> }, { id, seconds -> joined = id to seconds }, {})()
        }
        val ok = compose.onNodeWithText(context.getString(R.string.ok))
        // Four digits are not enough, so OK stays disabled.
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        ok.assertIsNotEnabled()
        // Typing adds "567" after "1234", but the field keeps only five digits, so "12345" is
        // sent. No interval is picked, and the join callback receives 5 seconds.
        compose.onNode(hasSetTextAction()).performTextInput("567")
        ok.assertIsEnabled().performClick()
        assertEquals("12345" to 5, joined)
    }
}
