package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.ConnectedComputer
import android.os.Looper
import android.view.View
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.device.Ride
import com.melnevel.stubs.device.RidePoint
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Syncing rides (F1): once the computer is connected, the app reads its rides, uploads each FIT file
 * through OSS and registers it on the server; with automatic sync off they wait for the Home sync button.
 */
@RunWith(RobolectricTestRunner::class)
class ActivitySyncTest {

    private val server = StandInServer.shared

    /** A computer holding a ten-minute ride the rider recorded an hour ago. */
    private fun computerWithARide() = StandInBikeComputer().apply {
        state.rides += Ride(Date(System.currentTimeMillis() - 3_600_000), (0 until 600).map { RidePoint(47.37 + it * 0.0001, 8.54, 410.0 + it % 7) })
    }

    private fun handlerOf(computer: StandInBikeComputer) =
        MelnevelApp.igpDeviceService!!.allBleManagerHandler.first { it.deviceInfo?.address == computer.address }

    private fun ridesOf(memberId: Int) = server.state.table("rides").where { it.get("_owner").asInt == memberId }

    @Test
    fun theRidesOnTheComputerReachTheServerAfterItConnects() {
        val rider = SignedInRider.signIn(server, "sync-${System.nanoTime()}@example.org")
        val computer = computerWithARide()
        LocalCacheManager.instance.saveIsAutoSyncToSp("is_auto_sync_${computer.address}", true)

        ConnectedComputer.connect(DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE, computer = computer)

        // the stand-in lists the ride as soon as it has an id, and fills it in just after
        eventually { ridesOf(rider.memberId).singleOrNull()?.has("fitUrl") == true }
        val uploaded = ridesOf(rider.memberId).single()
        assertTrue(server.state.fileAt(uploaded.get("fitUrl").asString)!!.contentEquals(computer.state.rides.single().fit))
        val handler = handlerOf(computer)
        eventually { handler.mActivityLists.singleOrNull()?.fileStatus == ActivityFileStatus.Uploaded }
        assertEquals(uploaded.get("rideId").asInt, handler.mActivityLists.single().rideId)
    }

    @Test
    fun withAutomaticSyncOffTheRidesWaitForTheSyncButton() {
        val rider = SignedInRider.signIn(server, "sync-off-${System.nanoTime()}@example.org")
        val computer = computerWithARide()
        // the rider switched automatic sync off for this computer (device settings)
        LocalCacheManager.instance.saveIsAutoSyncToSp("is_auto_sync_${computer.address}", false)

        ConnectedComputer.connect(DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE, computer = computer)
        val handler = handlerOf(computer)
        eventually { handler.syncStatusLiveData.value == TransmissionStatus.Finish && handler.mActivityLists.isNotEmpty() }
        assertEquals(ActivityFileStatus.NotStart, handler.mActivityLists.single().fileStatus)
        assertTrue(ridesOf(rider.memberId).isEmpty())

        // the rider taps the sync button on Home
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.ivSync).performClick()

        eventually { ridesOf(rider.memberId).isNotEmpty() }
    }
}
