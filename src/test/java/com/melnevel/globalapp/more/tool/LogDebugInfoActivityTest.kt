/*
 * Checks the log-debugging screen, for a successful upload and for one the server refuses. The
 * success test reaches the screen through the after-sales row, lets the view model load the device
 * information, and enters the rider's words. It then checks that the server's DebugLog table holds
 * one entry with the message and the original file names. Each stored object must hold exactly the
 * bytes of the matching log. The failure test replaces the server's handler for the upload path
 * and puts back a handler that stores the entry in a finally block, because the server is shared
 * between tests.
 */
package com.melnevel.globalapp.more.tool

import android.Manifest
import android.view.View
import android.widget.EditText
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.more.aftersales.AfterSalesActivity
import com.melnevel.globalapp.textView
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.Refused
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.put
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Device logs (F5): on the log-debugging screen (More → after-sales → its row) the upload reads every log the
 * computer wrote, puts each on OSS and files them on the server with the phone's information and the
 * rider's words. An upload the server refuses is reported as failed.
 */
@RunWith(RobolectricTestRunner::class)
class LogDebugInfoActivityTest {

    @Test
    fun theComputersLogsAreUploadedWithTheRidersWords() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "logs-${System.nanoTime()}@example.org")
        // Two logs with different names and contents, so the byte check can tell them apart.
        val computer = StandInBikeComputer().apply {
            state.logs += "sys_20261215.log" to "boot ok\ngps fix 41s\n".toByteArray()
            state.logs += "err_20261216.log" to "ble: link lost\n".toByteArray()
        }
        // The connected computer must offer the log-upload function for the screen to read its
        // logs.
        ConnectedComputer.connect(DeviceInformation.FunctionType.UPLOAD_LOG_MODULE, computer = computer)
        val afterSales = Robolectric.buildActivity(AfterSalesActivity::class.java).setup().get()
        // The phone-state permission is granted before the screen opens, since the upload includes
        // the phone's information.
        shadowOf(afterSales.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        (afterSales.window.decorView.textView(afterSales.getString(R.string.log_debugging))!!.parent as View).performClick()
        val opened = shadowOf(afterSales).nextStartedActivity!!
        assertEquals(LogDebugInfoActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(LogDebugInfoActivity::class.java, opened).setup().get()
        // The upload button is used only after the view model has loaded logDebugInfo.
        ConnectedComputer.waitFor { screen.viewModel.logDebugInfo.value != null }

        screen.findViewById<EditText>(R.id.et_words).setText("Lost the link twice today")
        screen.findViewById<android.view.View>(R.id.btn_upload_log).performClick()

        // A lambda, so each call queries the table again and sees the rows added since the last
        // call.
        val filed = { server.state.table("log:DebugLog/InsertDebugLog").where { it.get("_owner").asInt == rider.memberId } }
        ConnectedComputer.waitFor { filed().isNotEmpty() }
        // single() fails if the upload was filed more than once or not at all.
        val entry = filed().single()
        assertEquals("Lost the link twice today", entry.get("message").asString)
        val names = entry.getAsJsonArray("originalFileNames").map { it.asString }
        val objects = entry.getAsJsonArray("fileNames").map { it.asString }
        assertEquals(setOf("sys_20261215.log", "err_20261216.log"), names.toSet())
        // originalFileNames and fileNames are paired by position, and each stored object must
        // equal the log with the same original name.
        names.zip(objects).forEach { (name, objectName) ->
            assertArrayEquals(computer.state.logs.first { it.first == name }.second, server.state.fileAt(objectName))
        }
        // The view model's success flag must also turn true, not just the server entry appear.
        ConnectedComputer.waitFor { screen.viewModel.isUploadSuccess.value == true }
    }

    @Test
    fun anUploadTheServerRefusesIsReportedAsFailed() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "logs-${System.nanoTime()}@example.org")
        val path = "/service/mobile/api/DebugLog/InsertDebugLog"
        // Every request on this path throws Refused with status 500 until the handler is replaced
        // in the finally block.
        server.on(path) { throw Refused(500, "server error") }
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            val screen = Robolectric.buildActivity(LogDebugInfoActivity::class.java).setup().get()
            ConnectedComputer.waitFor { screen.viewModel.logDebugInfo.value != null }
            screen.findViewById<View>(R.id.btn_upload_log).performClick()
            // The test waits until the flag is set at all, because null means the upload has not
            // finished yet.
            ConnectedComputer.waitFor { screen.viewModel.isUploadSuccess.value != null }
            assertFalse(screen.viewModel.isUploadSuccess.value!!)
        } finally {
            // This handler is the one the success test relies on: it stores a copy of the request
            // JSON with _owner set to the caller and answers true.
            server.on(path) { r -> server.state.table("log:DebugLog/InsertDebugLog").insert(r.json.deepCopy().put("_owner", r.me.id)); true }
        }
    }
}
