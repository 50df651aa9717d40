/*
 * Opens the routing-mode dialog on a plain FragmentActivity with BICYCLE as the current mode and
 * collects every mode the dialog reports through onRouteMethodChange. The radio buttons are found
 * by their semantics role. The test checks which button starts selected, the value reported after
 * a click, and that the selection moves from the old button to the new one.
 */
package com.melnevel.globalapp.dialog

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The planner's routing-mode sheet: it opens on the current mode, and a chosen mode is reported and marked. */
@RunWith(RobolectricTestRunner::class)
class SelectRouteMethodDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun opensOnTheCurrentModeAndReportsTheChosenOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        SelectRouteMethodDialog.newInstance("BICYCLE").apply { onRouteMethodChange = { chosen.add(it) } }
            .show(activity.supportFragmentManager, "method")
        // The dialog is shown by a fragment transaction on the main looper; idling the looper
        // commits it, so the compose content exists before any nodes are queried.
        shadowOf(Looper.getMainLooper()).idle()
        // One radio button a mode, in the order custom, riding, fast
        val modes = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))
        modes[1].assertIsSelected()
        modes[2].performClick()
        assertEquals(listOf("FAST"), chosen)
        modes[2].assertIsSelected()
        modes[1].assertIsNotSelected()
    }
}
