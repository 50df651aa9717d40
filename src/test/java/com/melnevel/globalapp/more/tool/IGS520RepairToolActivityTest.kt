/*
 * Checks the repair tool for a computer stuck in its bootloader. The StandInBikeComputer is
 * switched on in DFU state, the connection service and model catalog are set up, and a firmware
 * build for the computer's name is published on the server. The tool reports that it is searching
 * until the computer advertises. After that, the test checks that a Nordic DFU service was started
 * for that computer's address and name.
 */
package com.melnevel.globalapp.more.tool

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The repair tool (opened from the scan for a computer found in its bootloader): it fetches the model's firmware and starts Nordic DFU on it. */
@RunWith(RobolectricTestRunner::class)
class IGS520RepairToolActivityTest {

    @Test
    fun aComputerLeftInItsBootloaderGetsItsFirmwareBackOverDfu() {
        val server = StandInServer.shared.applyHostSettings()
        SignedInRider.signIn(server, "repair-${System.nanoTime()}@example.org")
        val computer = StandInBikeComputer()
        // inDfu makes the computer present itself as being in its bootloader rather than in normal
        // operation.
        computer.state.inDfu = true
        val app = ApplicationProvider.getApplicationContext<Application>()
        computer.switchOn(app)
        ConnectedComputer.service()
        ConnectedComputer.catalog(server, computer, 2)
        // The firmware body is 2000 bytes that count up and wrap around as bytes.
        server.state.publishFirmware(computer.name, "app", "4.1.0", 410, ByteArray(2000) { it.toByte() })

        val tool = Robolectric.buildActivity(IGS520RepairToolActivity::class.java).setup().get()
        // No computer has advertised yet, so the status text must still show the searching string.
        assertEquals(tool.getString(R.string.searching), tool.findViewById<TextView>(R.id.tv_status).text.toString())
        // Advertising only now lets the tool's scan find the computer while the tool is running.
        computer.advertise(app)

        // startedDfuService returns the intent that started the DFU service, and its extras name
        // the target device.
        val dfu = ConnectedComputer.startedDfuService()
        assertEquals(computer.address, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        assertEquals(computer.name, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_NAME))
    }
}
