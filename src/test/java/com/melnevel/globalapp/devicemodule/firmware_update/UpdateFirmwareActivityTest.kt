package com.melnevel.globalapp.devicemodule.firmware_update

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.ConnectedComputer.waitFor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.service.DfuService
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Updating a connected computer's firmware from the Device tab: the check against the server's
 * published firmware, then the MCU file over BLE, or the restart into the bootloader for Nordic DFU.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateFirmwareActivityTest {

    private val server = StandInServer.shared.applyHostSettings()
    private val firmware = ByteArray(3000) { (it * 7).toByte() }
    private lateinit var computer: StandInBikeComputer

    /** The update screen opened for the connected computer, as the Device tab's firmware row opens it. */
    private fun open(part: String, code: Int, file: ByteArray = firmware, connect: () -> StandInBikeComputer = { ConnectedComputer.connect() }): UpdateFirmwareActivity {
        SignedInRider.signIn(server, "firmware-${System.nanoTime()}@example.org")
        computer = connect()
        server.state.publishFirmware(computer.name, "mcu", "4.0.0", 400, ByteArray(0))
        server.state.publishFirmware(computer.name, "app", "4.0.0", 400, ByteArray(0))
        server.state.publishFirmware(computer.name, part, "4.1.0", code, file, "<p>faster</p>")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UpdateFirmwareActivity.start(host, computer.name, true, computer.address)
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(UpdateFirmwareActivity::class.java, intent).setup().get()
    }

    private fun UpdateFirmwareActivity.button() = findViewById<TextView>(R.id.tvDownloadStatus)

    /** The app's click utility keeps a tap's debounce in a static: it ends before the next test taps. */
    @After
    fun debounceOver() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownDialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    @Test
    fun aNewerMcuFirmwareIsSentToTheComputerWhichRestartsOnIt() {
        val screen = open("mcu", 410)
        waitFor { screen.button().text == screen.getString(R.string.upgrade_immediately) }
        assertEquals("4.1.0", screen.findViewById<TextView>(R.id.tv_version).text.toString())

        screen.findViewById<View>(R.id.llDownload).performClick()
        waitFor { computer.state.restarts == 1 }
        assertArrayEquals(firmware, computer.state.files[GeneralFileOperation.file_operation_type.enum_FILE_TYPE_FIRMWARE])
        waitFor { screen.getString(R.string.upgrad_success) in shownDialogTexts() }
        assertEquals(screen.getString(R.string.firmware_update_completed), screen.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun aRadarLightsNewerMcuFirmwareIsSentInPacketsAndTheLightRestartsOnIt() {
        val screen = open("mcu", 410) { ConnectedComputer.connectAccessory("SR30") }
        waitFor { screen.button().text == screen.getString(R.string.upgrade_immediately) }

        screen.findViewById<View>(R.id.llDownload).performClick()
        waitFor { computer.state.restarts == 1 }
        assertArrayEquals(firmware, computer.state.files[GeneralFileOperation.file_operation_type.enum_FILE_TYPE_FIRMWARE])
        waitFor { screen.getString(R.string.upgrad_success) in shownDialogTexts() }
    }

    /**
     * A BLE firmware package as the maker publishes it for Nordic DFU: manifest, init packet (a protobuf
     * Packet: command → init with the firmware version and the application's size) and the image.
     */
    private fun dfuPackage(image: ByteArray, version: Int): ByteArray {
        fun message(write: CodedOutputStream.() -> Unit) = ByteArrayOutputStream().also { CodedOutputStream.newInstance(it).apply(write).flush() }.toByteArray()
        val init = message { writeUInt32(1, version); writeUInt32(7, image.size) }
        val files = mapOf(
            "manifest.json" to """{"manifest":{"application":{"bin_file":"app.bin","dat_file":"app.dat"}}}""".toByteArray(),
            "app.dat" to message { writeByteArray(1, message { writeUInt32(1, 1); writeByteArray(2, init) }) },
            "app.bin" to image,
        )
        return ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip -> files.forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() } }
        }.toByteArray()
    }

    @Test
    fun aNewerBleFirmwareIsInstalledByNordicDfuInTheComputersBootloader() {
        val image = ByteArray(6000) { (it * 13).toByte() }
        val screen = open("app", 410, dfuPackage(image, 410))
        waitFor { screen.button().text == screen.getString(R.string.upgrade_immediately) }

        screen.findViewById<View>(R.id.llDownload).performClick()
        waitFor { computer.state.inDfu }
        // the bootloader is found by its "_U" name and the computer's manufacturer data; the DFU service takes it from there
        val dfu = ConnectedComputer.startedDfuService()
        assertEquals(computer.address, dfu.getStringExtra(no.nordicsemi.android.dfu.DfuBaseService.EXTRA_DEVICE_ADDRESS))
        assertEquals(screen.getString(R.string.dfu_upgrading), screen.button().text.toString())

        // the system runs the service the app started: it sends the package to the bootloader, which installs it and restarts
        Robolectric.buildService(DfuService::class.java, dfu).create().startCommand(0, 1)
        waitFor(30) { computer.state.bleImage != null }
        assertArrayEquals(image, computer.state.bleImage)
        assertEquals(410, computer.state.version.mainBootVer)
        waitFor(30) { !computer.state.inDfu && screen.getString(R.string.upgrad_success) in shownDialogTexts() }
    }

    @Test
    fun nothingIsSentOnALowBatteryNorWhenTheComputerIsUpToDate() {
        val latest = open("mcu", 400)
        waitFor { latest.findViewById<TextView>(R.id.tv_status).text == latest.getString(R.string.already_the_latest) }
        assertEquals(latest.getString(R.string.check_version), latest.button().text.toString())

        server.state.publishFirmware(computer.name, "mcu", "4.1.0", 410, firmware)
        computer.setBatteryLevel(20)
        latest.findViewById<View>(R.id.llDownload).performClick()
        waitFor { latest.button().text == latest.getString(R.string.upgrade_immediately) }
        // a second tap counts once the button's debounce is over
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        latest.findViewById<View>(R.id.llDownload).performClick()
        waitFor { latest.getString(R.string.device_low_power) in shownDialogTexts() }
        assertTrue(computer.state.files.isEmpty())
        assertEquals(0, computer.state.restarts)
    }
}
