package com.melnevel.globalapp.more.tool

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.ConnectedComputer
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Device logs (F5): the log-debugging screen's upload reads every log the computer wrote, puts each
 * on OSS and files them on the server with the phone's information.
 */
@RunWith(RobolectricTestRunner::class)
class LogDebugInfoViewModelTest {

    @Test
    fun theComputersLogsAreUploadedWithThePhonesInformation() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "logs-${System.nanoTime()}@example.org")
        val computer = StandInBikeComputer().apply {
            state.logs += "sys_20261215.log" to "boot ok\ngps fix 41s\n".toByteArray()
            state.logs += "err_20261216.log" to "ble: link lost\n".toByteArray()
        }
        ConnectedComputer.connect(DeviceInformation.FunctionType.UPLOAD_LOG_MODULE, computer = computer)
        val model = LogDebugInfoViewModel()
        model.getPhoneInfo(ApplicationProvider.getApplicationContext(), Robolectric.buildActivity(Activity::class.java).setup().get())
        ConnectedComputer.waitFor { model.logDebugInfo.value != null }

        model.uploadLog()

        val filed = { server.state.table("log:DebugLog/InsertDebugLog").where { it.get("_owner").asInt == rider.memberId } }
        ConnectedComputer.waitFor { filed().isNotEmpty() }
        val entry = filed().single()
        val names = entry.getAsJsonArray("originalFileNames").map { it.asString }
        val objects = entry.getAsJsonArray("fileNames").map { it.asString }
        assertEquals(setOf("sys_20261215.log", "err_20261216.log"), names.toSet())
        names.zip(objects).forEach { (name, objectName) ->
            assertArrayEquals(computer.state.logs.first { it.first == name }.second, server.state.fileAt(objectName))
        }
        ConnectedComputer.waitFor { model.isUploadSuccess.value == true }
    }
}
