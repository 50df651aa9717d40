package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.eventually
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.ConnectMode
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Device tab: a computer bound to the phone shows on its card, by the name the device gives, with the battery level it reports. */
@RunWith(RobolectricTestRunner::class)
class DeviceManagementFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** MainActivity opened on its Device tab. */
    private fun onTheDeviceTab(block: () -> Unit) =
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.item_device }
            block()
        }

    private fun shows(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theDeviceTabShowsTheBoundComputer() {
        SignedInRider.signIn(StandInServer.shared, "device-tab-${System.nanoTime()}@example.org")
        val computer = ConnectedComputer.connect(computer = StandInBikeComputer().apply { state.battery = 63 })
        onTheDeviceTab {
            shows(computer.name)
            shows("63%")
            computer.setBatteryLevel(41)
            shows("41%")
        }
    }

    /** D1/D3: a second computer added while the tab is open gets its own card, reached by swiping the pager to it. */
    @Test
    fun aComputerAddedWhileTheTabIsOpenGetsItsOwnCard() {
        SignedInRider.signIn(StandInServer.shared, "two-computers-${System.nanoTime()}@example.org")
        val first = ConnectedComputer.connect(computer = StandInBikeComputer().apply { state.battery = 63 })
        onTheDeviceTab {
            shows("63%")
            ConnectedComputer.connectAnother(StandInBikeComputer(name = "iGS800", address = "C8:47:8C:00:08:00").apply { state.battery = 52 })
            shows(first.name)
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
            shows("iGS800")
            shows("52%")
        }
    }

    /** Of two computers, the one set as main carries the main-device star on its card. */
    @Test
    fun theMainComputersCardCarriesTheStar() {
        SignedInRider.signIn(StandInServer.shared, "main-computer-${System.nanoTime()}@example.org")
        val first = ConnectedComputer.connect()
        ConnectedComputer.connectAnother(StandInBikeComputer(name = "iGS800", address = "C8:47:8C:00:08:00"))
        MelnevelApp.igpDeviceService!!.setMainBleManagerHandler(first.address)
        onTheDeviceTab {
            shows(first.name)
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                compose.onAllNodes(hasContentDescription("Main Device Icon")).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    /** D1/D3: a first computer paired while the tab is open (its connect posts before the service's list has a value): the tab stays up and shows its card. */
    @Test
    fun aFirstComputerPairedWhileTheTabIsOpenShowsOnItsCard() {
        SignedInRider.signIn(StandInServer.shared, "first-computer-${System.nanoTime()}@example.org")
        val service = ConnectedComputer.service()
        val computer = StandInBikeComputer().apply { state.battery = 58; state.bond = state.bond.toBuilder().setStatus(1).build() }
        computer.switchOn(ApplicationProvider.getApplicationContext())
        val catalog = ConnectedComputer.catalog(StandInServer.shared, computer, ConnectMode.BindMode.model)
        onTheDeviceTab {
            // as the scan screen pairs it: a new handler, not yet in the service's list
            service.connectDevice(DeviceBleManagerHandler(null), ScannedDevice(deviceName = computer.name, generation = 4, address = computer.address,
                manufactureData = catalog.manufacturerSpecificData, connectionMode = catalog.connectionMode), true)
            shows(computer.name)
            shows("58%")
        }
    }

    /** Ephemeris update (F3) from the computer's card: confirmed, today's offline AssistNow file reaches the computer. */
    @Test
    fun theEphemerisIsUpdatedFromTheDeviceTab() {
        val server = StandInServer.shared.applyHostSettings()
        SignedInRider.signIn(server, "ephemeris-tab-${System.nanoTime()}@example.org")
        val config = server.state.table("config")
        if (config.where { it.get("type").asInt == 10 }.isEmpty()) config.insert(obj("type" to 10, "value" to "assistnow-token"))
        val published = ByteArray(2500) { (it * 31 % 253).toByte() }
        server.state.files["assistnow-offline"] = published
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.SEND_OFFLINE_AGPS_MODULE)
        onTheDeviceTab {
            fun tap(text: String) {
                compose.waitUntil(10_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
                }
                compose.onAllNodes(hasText(text) and hasClickAction())[0].performClick()
            }
            tap("Ephemeris update")
            tap("Yes")

            eventually { computer.state.ephemeris.isNotEmpty() }
            assertArrayEquals(published, computer.state.ephemeris.values.single())
            // the send's result reaches the tab before the screen closes
            val done = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.update_success)
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == done }
        }
    }

    /** A computer that needs a newer app prompts for the update once, however often the tab comes back to the front. */
    @Test
    fun theAppUpgradePromptShowsOnceHoweverOftenTheTabResumes() {
        SignedInRider.signIn(StandInServer.shared, "app-upgrade-${System.nanoTime()}@example.org")
        val computer = ConnectedComputer.connect()
        val message = ApplicationProvider.getApplicationContext<Context>().getString(R.string.need_to_upgrade_app)
        val prompts = { ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message } }
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.item_device }
            shows(computer.name)
            // as the handler's update check sets it when the computer's firmware needs a newer app
            MelnevelApp.igpDeviceService!!.allBleManagerHandler.single().mIsAppMustBeUpgraded = true
            ConnectedComputer.waitFor { prompts() == 1 }
            repeat(2) { scenario.moveToState(Lifecycle.State.STARTED); scenario.moveToState(Lifecycle.State.RESUMED) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, prompts())
        }
    }
}
