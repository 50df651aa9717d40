/*
 * Tests BroadcastActivity's live tracking with a device from ConnectedComputer and the shared
 * StandInServer. In one test, the device is listed in the catalog with the broadcast module and
 * set to recording with a start time. The test polls until the app's handler holds that time as
 * its current ride id, then presses start and expects one live track owned by the rider with that
 * id. In the other, the device is idle and only a toast is expected. @After clears the handlers'
 * live-track cache and the catalog details.
 */
package com.melnevel.globalapp.broadcast.activity

import android.os.Looper
import android.widget.Button
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.broadcast.fragment.BroadcastCyclingFragment
import com.melnevel.stubs.server.StandInServer
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Live tracking from the Device tab's broadcast screen: it starts only while the computer records a
 * ride, and then the server holds a live track of that ride with its share link.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastActivityTest {
    private val server = StandInServer.shared

    @After
    fun stop() {
        // Live-track state is held through MelnevelApp.igpDeviceService rather than the activity,
        // so the activity closing does not clear it.
        MelnevelApp.igpDeviceService?.allBleManagerHandler?.forEach { it.clearLiveTrackCache() }
        // the catalog entry goes, so that other tests' computers keep the functions they list
        server.state.table("deviceModels").where { it.get("name")?.asString == "iGS630" }.forEach { it.remove("details") }
    }

    private fun startButton(activity: BroadcastActivity): Button {
        // The button is returned only once findViewById finds it, so callers never get null.
        ConnectedComputer.waitFor { activity.findViewById<Button>(R.id.btn_start_broadcast) != null }
        return activity.findViewById(R.id.btn_start_broadcast)
    }

    /** The product catalog's entry for the computer, as the operator fills it in (the app reads its maker data). */
    private fun catalogEntry() {
        // The entry is a protobuf DeviceInfo, serialized and Base64-encoded into the model's
        // details property.
        val details = DeviceInformation.DeviceInfo.newBuilder().setDevName("iGS630").setGeneration(4).setIsSupportProtoBuf(true)
            .setManufacturerSpecificData("C8478C000630").addFunctionTypeList(DeviceInformation.FunctionType.BROADCAST_MODULE)
            .addDeviceImage(DeviceInformation.DeviceImage.newBuilder().setImageType(DeviceInformation.DeviceImage.ImageType.SMALL).setUrl("${server.baseUrl}/files/small.png"))
            .addDeviceImage(DeviceInformation.DeviceImage.newBuilder().setImageType(DeviceInformation.DeviceImage.ImageType.BIG).setUrl("${server.baseUrl}/files/big.png"))
            .build()
        // An existing model row with this name is reused, and one at generation 4 is added
        // otherwise, so repeated runs add no duplicate rows.
        val model = server.state.table("deviceModels").where { it.get("name")?.asString == "iGS630" }.firstOrNull()
            ?: server.state.addDeviceModel("iGS630", 4)
        model.addProperty("details", Base64.getEncoder().encodeToString(details.toByteArray()))
    }

    @Test
    fun aStartedRideIsTrackedLiveOnTheServer() {
        val me = SignedInRider.signIn(server, "live-${System.nanoTime()}@example.org")
        catalogEntry()
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.BROADCAST_MODULE)
        // the rider starts a ride on the computer; the app reads the device's status again
        val startTime = 1_100_000_000
        computer.state.status = computer.state.status.toBuilder().setDevCyclingStatusMsg(
            DevStatus.dev_cycling_status_massage.newBuilder().setDevCyclingStatus(DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING)
                .setCyclingStartTime(startTime)
        ).build()
        val handler = MelnevelApp.igpDeviceService!!.bleManagerHandler!!
        var reads = 0
        // reads counts polls, and every 50th poll (0, 50, 100, and so on) enqueues a fresh status
        // read whose non-null answer is handed to the handler; the loop ends when the handler has
        // taken startTime as its ride id.
        ConnectedComputer.waitFor {
            if (reads++ % 50 == 0) handler.manager!!.readDeviceStatus()
                .enqueue { _, status, _ -> if (status != null) handler.readDeviceStatus(handler.manager!!.bluetoothDevice!!, status) }
            handler.mCurrentFitId == startTime
        }

        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        startButton(activity).performClick()
        val live = { server.state.table("liveTracks").where { it.get("_owner")?.asInt == me.memberId } }
        // Both the server row and the handler's realTimeTrackURL must exist; single() then fails
        // if the start created more than one row for this rider.
        ConnectedComputer.waitFor { live().isNotEmpty() && handler.mLiveTrackInformation.realTimeTrackURL != null }
        assertEquals("$startTime", live().single().get("fitId").asString)
        ConnectedComputer.waitFor { activity.supportFragmentManager.fragments.any { it is BroadcastCyclingFragment } }
    }

    @Test
    fun withoutARideOnTheComputerItWaitsForOne() {
        val me = SignedInRider.signIn(server, "live-${System.nanoTime()}@example.org")
        ConnectedComputer.connect(DeviceInformation.FunctionType.BROADCAST_MODULE)
        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        startButton(activity).performClick()
        // Idling the main looper runs the work the click posted, so the toast is shown before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.wait_for_device_to_start_recording), ShadowToast.getTextOfLatestToast())
        // While the device is not recording, no live track may be created for this rider.
        assertTrue(server.state.table("liveTracks").where { it.get("_owner")?.asInt == me.memberId }.isEmpty())
    }
}
