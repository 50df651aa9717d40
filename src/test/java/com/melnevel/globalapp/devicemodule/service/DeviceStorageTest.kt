package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.ConnectedComputer
import android.view.View
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.dialog.ActiveFileDeletionPromptDialog
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.device.Ride
import com.melnevel.stubs.device.RidePoint
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

/**
 * The computer's storage (F2): when it holds as many rides as it can keep, the app prompts the rider,
 * and the automatic deletion removes the oldest rides already on the server until there is room.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceStorageTest {

    @Test
    fun aFullComputerIsPromptedAndItsOldestSyncedRidesAreDeleted() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "storage-${System.nanoTime()}@example.org")
        val day = 86_400_000L
        // The current time is truncated to a whole multiple of a day and moved back 200 days, so
        // every ride starts on a day boundary well in the past.
        val first = System.currentTimeMillis() / day * day - 200 * day
        val computer = StandInBikeComputer().apply {
            // Ride n starts n days after first, so ride 0 is the oldest and ride 98 the newest;
            // each has five points a tenth of a millidegree apart in latitude.
            repeat(99) { state.rides += Ride(Date(first + it * day), (0 until 5).map { s -> RidePoint(47.37 + s * 0.0001, 8.54) }) }
        }
        // every ride reached the server on an earlier sync
        computer.state.rides.forEach {
            // The server row's fileName is formatted from the ride's local timestamp less 28800,
            // as yyyy-MM-dd-HH-mm-ss plus .fit, and it is stored with the owner and start time.
            val name = FitUtil.convertFitTimeToString(it.localTimestamp - 28800, "yyyy-MM-dd-HH-mm-ss") + ".fit"
            server.state.table("rides").insert(obj("_owner" to rider.memberId, "fileName" to name, "_start" to it.start.time), "rideId")
        }

        // Both function types are passed: the computer must report data management and the
        // prompt-when-full capability for the app to raise the prompt.
        ConnectedComputer.connect(
            DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE,
            DeviceInformation.FunctionType.PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL,
            computer = computer
        )
        val handler = MelnevelApp.igpDeviceService!!.allBleManagerHandler.first { it.deviceInfo?.address == computer.address }
        // Waiting on this LiveData confirms the device side noticed the full store before any
        // screen exists to show it.
        eventually { handler.showActiveFileDeletionPromptBoxLiveData.value == true }

        // the main screen prompts; the rider chooses automatic deletion
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The prompt is a fragment dialog, so it is found in the main screen's fragment manager
        // once that screen has set up.
        eventually { main.supportFragmentManager.fragments.any { it is ActiveFileDeletionPromptDialog } }
        // single() also checks that the prompt was shown exactly once.
        main.supportFragmentManager.fragments.filterIsInstance<ActiveFileDeletionPromptDialog>().single()
            .requireView().findViewById<View>(R.id.tv_auto_delete).performClick()

        // The wait ends as soon as any ride is gone.
        eventually { computer.state.rides.size < 99 }
        // 99 rides become 90, so nine were removed; the oldest ride left starts at first + 9 days,
        // which proves the nine removed were rides 0 to 8, the oldest ones.
        assertEquals(90, computer.state.rides.size)
        assertEquals(Date(first + 9 * day), computer.state.rides.minOf { it.start })
    }
}
