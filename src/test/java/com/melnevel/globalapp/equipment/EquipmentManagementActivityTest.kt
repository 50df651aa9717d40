/*
 * Runs two flows through the equipment screen, each for a fresh rider whose phone reports internet
 * access. Each flow launches the activity, taps the title bar's add button, fills the brand and
 * model rows through their text dialogs confirmed with yes, and saves. The test then polls the
 * server's equipment table for a row owned by that rider with the expected values. The second flow
 * also opens the crank page, picks 172.5 and goes back, and checks that the bike's page shows the
 * value with its unit before saving.
 */
package com.melnevel.globalapp.equipment

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.s
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Equipment: a bike added with its brand and model is saved to the rider's equipment. */
@RunWith(RobolectricTestRunner::class)
class EquipmentManagementActivityTest {

    // the v2 rule queues the screen's coroutines and runs them on the test's main thread, as the phone's
    // main dispatcher does (the first rule resumes them on the request's thread)
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aBikeAddedWithBrandAndModelIsSaved() {
        val server = StandInServer.shared
        val app = RuntimeEnvironment.getApplication()
        val me = SignedInRider.signIn(server, "cyclist-${System.nanoTime()}@example.org")
        // the phone is online (the screen checks it before it opens a new bike)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The capability set is attached to whichever network the shadow reports as active, so a
        // check of the active network's capabilities sees internet access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        ActivityScenario.launch<EquipmentManagementActivity>(Intent(app, EquipmentManagementActivity::class.java)).use {
            // the add icon of the title bar
            compose.onAllNodesWithContentDescription("").filter(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
            // The new bike's page is composed asynchronously after the tap, so the test waits for
            // the brand row before clicking it.
            compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(R.string.brand)).fetchSemanticsNodes().isNotEmpty() }

            compose.onNodeWithText(app.getString(R.string.brand)).performClick()
            // onNode throws if more than one node matches, so this relies on the open dialog's
            // field being the only editable text on screen.
            compose.onNode(hasSetTextAction()).performTextInput("Trek")
            compose.onNodeWithText(app.getString(R.string.yes)).performClick()
            compose.onNodeWithText(app.getString(R.string.model)).performClick()
            compose.onNode(hasSetTextAction()).performTextInput("Domane")
            compose.onNodeWithText(app.getString(R.string.yes)).performClick()
            compose.onNodeWithText(app.getString(R.string.save)).performClick()

            // Saving reaches the server asynchronously, so the table is polled for up to ten
            // seconds; the owner check excludes rows that other tests wrote.
            compose.waitUntil(10_000) {
                server.state.table("equipment").where { it.i("_owner") == me.memberId }
                    .any { it.s("equipmentBrand") == "Trek" && it.s("equipmentName") == "Domane" }
            }
        }
    }

    /** L1: a preset crank length picked on a new bike's crank page is the length the bike is saved with. */
    @Test
    fun aPresetCrankLengthIsSavedWithTheBike() {
        val app = RuntimeEnvironment.getApplication()
        val me = SignedInRider.signIn(StandInServer.shared, "crank-${System.nanoTime()}@example.org")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        ActivityScenario.launch<EquipmentManagementActivity>(Intent(app, EquipmentManagementActivity::class.java)).use { scenario ->
            compose.onAllNodesWithContentDescription("").filter(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(R.string.crank_length)).fetchSemanticsNodes().isNotEmpty() }
            // Each pair is a row's label resource and the text typed into that row's dialog,
            // entered and confirmed as in the first test.
            listOf(R.string.brand to "Trek", R.string.model to "Emonda").forEach { (row, text) ->
                compose.onNodeWithText(app.getString(row)).performClick()
                compose.onNode(hasSetTextAction()).performTextInput(text)
                compose.onNodeWithText(app.getString(R.string.yes)).performClick()
            }
            compose.onNodeWithText(app.getString(R.string.crank_length)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("172.5").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("172.5").performClick()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // back on the bike's page, the crank page gone
            compose.waitUntil(5_000) { compose.onAllNodesWithText("172.5 mm").fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText("172.5").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText(app.getString(R.string.save)).performClick()

            compose.waitUntil(10_000) {
                // The length is read from the stored JSON as a double; a missing crankLength gives
                // null, which never equals 172.5.
                StandInServer.shared.state.table("equipment").where { it.i("_owner") == me.memberId }.any { it.get("crankLength")?.asDouble == 172.5 }
            }
        }
    }
}
