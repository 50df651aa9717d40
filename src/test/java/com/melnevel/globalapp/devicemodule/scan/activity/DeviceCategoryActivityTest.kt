/*
 * Drives the add-device flow end to end under Robolectric. A rule chain signs a fresh rider in and
 * switches the computer on before the compose rule launches the category screen. openScan then
 * taps a category, launches the captured scan intent by hand, makes the device advertise, taps its
 * row and presses connect. Each test waits through until, which moves the compose clock a frame
 * per poll, for a dialog or for server state. Results are checked in the server's devices table,
 * filtered by the signed-in rider's account id.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.devicemodule.service.ConnectMode
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.dialog.PairingBoxDialog
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Adding a computer, as the Device tab's add button starts it: the category list, the scan, the
 * connect sheet, the pairing code the computer shows, and the binding the server keeps.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceCategoryActivityTest {

    /**
     * The server is shared across tests, so bindings() tells each test's rows apart by the rider's
     * account rather than by the table being empty.
     */
    private val server = StandInServer.shared.applyHostSettings()
    /**
     * The last address segment is drawn from 10..99 each time the class is instantiated, so it
     * always has two digits; a draw of 42 gives an address ending in ":06:42".
     */
    private val computer = StandInBikeComputer(name = "iGS630", address = "C8:47:8C:00:06:${(10..99).random()}")
    /**
     * Set by the rule's before(); bindings() and the second test look the server account up by
     * this id, so they are only valid after the rule has run.
     */
    private var rider: String? = null

    /**
     * The rule is not annotated itself but wrapped by the chain below, so the activity launches
     * only after before() has signed the rider in and switched the computer on.
     */
    private val compose = createAndroidComposeRule<DeviceCategoryActivity>()

    /** A signed-in rider, the computer switched on near the phone, then the Device tab's add button pressed. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // nanoTime makes the e-mail unique per test, so each test gets a new account on the
            // shared server.
            rider = SignedInRider.signIn(server, "add-device-${System.nanoTime()}@example.org").strMemberId
            computer.switchOn(ApplicationProvider.getApplicationContext())
            ConnectedComputer.service()
        }
    }).around(compose)

    /** The rider picks the device's category (the computers' by default), then the device the scan lists, and connects ([catalogued]: the device the model's catalog entry was filled in from). */
    private fun openScan(connectionMode: ConnectMode, category: Int = R.string.igs_series, device: StandInBikeComputer = computer, catalogued: StandInBikeComputer = device): Activity {
        // accessory is true whenever a device object other than the class's computer is passed (an
        // identity check, not a name check), as in the HR monitor test; catalogued lets the
        // catalog entry come from a different device than the one scanned.
        ConnectedComputer.catalog(server, catalogued, connectionMode.model, DeviceInformation.FunctionType.READ_SN_FUNCTION, accessory = device !== computer)
        // The category label is looked up from resources, so the tap matches whatever string the
        // screen shows.
        compose.onNodeWithText(compose.activity.getString(category)).performClick()
        // Robolectric records the started-for-result intent without launching it, so the scan
        // activity is launched from it by hand below.
        val scanIntent: Intent = shadowOf(compose.activity).nextStartedActivityForResult.intent
        // lateinit because the scenario hands the activity out only inside the onActivity
        // callback.
        lateinit var scan: Activity
        ActivityScenario.launch<DeviceScanActivity>(scanIntent).onActivity { scan = it }

        // the device, advertising as it does while on, is listed once the scan reports it
        device.advertise(ApplicationProvider.getApplicationContext())
        // Requiring the signal-strength description as well as the name keeps a node that only
        // shows the name from counting as the scanned row.
        val listed = hasText(device.name) and hasContentDescription("signal strength")
        // fetchSemanticsNodes returns an empty list instead of throwing, so polling is safe while
        // the list is still empty.
        until { compose.onAllNodes(listed).fetchSemanticsNodes().isNotEmpty() }
        // onNode fails if more than one node matches, so this also checks the device is listed
        // exactly once.
        compose.onNode(listed).performSemanticsAction(SemanticsActions.OnClick)
        // requireView throws until the dialog's view exists, so the wait is on the view, not just
        // on the fragment.
        until { dialog<ConnectDeviceBottomDialog>(scan)?.view != null }
        dialog<ConnectDeviceBottomDialog>(scan)!!.requireView().findViewById<View>(R.id.ll_connect_btn).performClick()
        return scan
    }

    /** Waits with the app's screens drawing frames (the compose clock moves only when told). */
    private fun until(seconds: Int = 10, condition: () -> Boolean) = ConnectedComputer.waitFor(seconds) { compose.mainClock.advanceTimeByFrame(); condition() }

    /**
     * Returns the first fragment of type T or null; the cast throws if the activity is not a
     * FragmentActivity.
     */
    private inline fun <reified T : DialogFragment> dialog(activity: Activity): T? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Collects texts depth-first from a view tree; EditText, being a TextView, is included, and
     * any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screens the app opened, oldest first. */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

    /**
     * Queried again on every call, so polling through until sees rows as they are added.
     */
    private fun bindings() = server.state.table("devices").where { it.i("_owner") == server.state.account(rider)!!.id }

    @Test
    fun theCodeTheComputerShowsBindsItToTheRider() {
        val scan = openScan(ConnectMode.VerificationCode)

        // The pairing dialog and the computer's shown code arrive independently, so the wait is on
        // both.
        until { dialog<PairingBoxDialog>(scan)?.view != null && computer.state.shownCode != null }
        val pairing = dialog<PairingBoxDialog>(scan)!!.requireView()
        pairing.findViewById<EditText>(R.id.et_code).setText(computer.state.shownCode)
        pairing.findViewById<View>(R.id.tv_to_pair).performClick()

        // single() below fails if the flow inserted more than one row for the rider.
        until { bindings().isNotEmpty() }
        assertEquals(computer.state.serialNumber, bindings().single().s("snCode"))
        assertEquals(computer.name, bindings().single().s("name"))
        until { scan.isFinishing }
        // started() drains Robolectric's queue of started activities, so a second call would only
        // return screens started after the first.
        assertTrue(BindingProcessActivity::class.java.name in started(scan))
    }

    @Test
    fun aSecondComputerOfTheSameModelIsBoundBesideTheFirst() {
        // the rider's first iGS630, bound before and now off, is the one the model's catalog entry was filled in from
        val first = StandInBikeComputer(name = computer.name, address = "C8:47:8C:00:07:${(10..99).random()}")
        // A prior binding is seeded straight into the table, its manufacturer data formatted the
        // same way the final assertion formats it.
        server.state.table("devices").insert(JsonObject().apply {
            addProperty("_owner", server.state.account(rider)!!.id); addProperty("name", first.name)
            addProperty("manufactureData", StringUtils.bytesToUnderscoredHexString(first.manufacturerData))
        })
        // The scanned device is the class's computer while the catalog comes from first, so the
        // accessory flag stays false.
        val scan = openScan(ConnectMode.VerificationCode, catalogued = first)

        until { dialog<PairingBoxDialog>(scan)?.view != null && computer.state.shownCode != null }
        val pairing = dialog<PairingBoxDialog>(scan)!!.requireView()
        pairing.findViewById<EditText>(R.id.et_code).setText(computer.state.shownCode)
        pairing.findViewById<View>(R.id.tv_to_pair).performClick()

        // Two rows means the new binding was added beside the seeded one rather than replacing it.
        until { bindings().size == 2 }
        // The list comparison depends on row order: the seeded row first, the new binding second.
        assertEquals(listOf(first, computer).map { StringUtils.bytesToUnderscoredHexString(it.manufacturerData) }, bindings().map { it.s("manufactureData") })
    }

    @Test
    fun aWrongCodeIsRefusedAndBindsNothing() {
        val scan = openScan(ConnectMode.VerificationCode)

        until { dialog<PairingBoxDialog>(scan)?.view != null && computer.state.shownCode != null }
        val pairing = dialog<PairingBoxDialog>(scan)!!.requireView()
        // Picks whichever of "100" and "101" differs from the shown code: shown "100" gives "101",
        // anything else gives "100".
        val wrong = if (computer.state.shownCode == "100") "101" else "100"
        pairing.findViewById<EditText>(R.id.et_code).setText(wrong)
        pairing.findViewById<View>(R.id.tv_to_pair).performClick()

        // Asserted right after the click, with no until.
        assertEquals(scan.getString(R.string.the_pairing_code_was_entered_incorrectly), pairing.findViewById<TextView>(R.id.tv_tip).text.toString())
        assertTrue(bindings().isEmpty())
        assertFalse(scan.isFinishing)
        assertFalse(BindingProcessActivity::class.java.name in started(scan))
    }

    @Test
    fun anHrMonitorTheAccessoriesScanFindsIsConnectedWithoutTheComputersSetUp() {
        // Switched on here because the rule switches on only the class's computer.
        val monitor = StandInBikeComputer(name = "HR60", address = "C8:47:8C:00:60:${(10..99).random()}")
        monitor.switchOn(ApplicationProvider.getApplicationContext())
        // Passing the monitor as device makes the catalog mark it as an accessory.
        val scan = openScan(ConnectMode.NotBound, R.string.accessories, monitor)

        until { scan.isFinishing }
        // The first !! fails if the device service holds no handler for the monitor's address.
        val handler = MelnevelApp.igpDeviceService!!.getBleManagerHandlerByAddress(monitor.address)!!
        assertTrue(handler.deviceInfo!!.isAccessory)
        assertTrue(handler.manager!!.isReady)
        assertFalse(BindingProcessActivity::class.java.name in started(scan))
    }

    @Test
    fun aComputerBoundToAnotherPhoneIsNotTaken() {
        // The computer's bond is rebuilt with status 2 before the scan starts; the test later
        // checks the status is left unchanged.
        computer.state.bond = computer.state.bond.toBuilder().setStatus(2).build()
        val scan = openScan(ConnectMode.BindMode)

        // The failure text is searched across every showing dialog found through ShadowDialog, not
        // through the fragment manager.
        until { scan.getString(R.string.pairing_failed) in ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) } }
        assertEquals(2, computer.state.bond.status)
        assertTrue(bindings().isEmpty())
    }
}
