/*
 * Runs the storage screen under Robolectric with a StandInBikeComputer connected through the app's
 * device service. Results are checked on the computer's own state and on the shared server. Each
 * test signs in a new rider, fills the computer with rides or workouts, connects it with
 * data-management functions, and waits on the matching handler until its first list read finishes.
 * Only then is DataManagementActivity built. rows(screen) forces a layout so the RecyclerView
 * holds clickable children. Actions go through view holders, popup menus and dialogs, and each
 * outcome is polled with eventually because transfers finish asynchronously.
 */
package com.melnevel.globalapp.devicemodule.data_management

import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.ConnectedComputer
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Training
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.stubs.device.Ride
import com.melnevel.stubs.device.RidePoint
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The computer's storage (F2): the storage screen lists the rides on the computer; one tapped is synced
 * to the server alone, one chosen in the edit mode is deleted from the computer once the rider confirms;
 * its training tab lists the workouts on the computer, one deleted from its menu leaves the others.
 */
@RunWith(RobolectricTestRunner::class)
class DataManagementActivityTest {

    /** Two rides kept on the computer only (automatic sync off), and the storage screen listing them, newest first. */
    private fun storageScreen(name: String): Triple<StandInBikeComputer, DataManagementActivity, () -> RecyclerView?> {
        // The caller's prefix plus the current time makes the rider new on the shared server.
        SignedInRider.signIn(StandInServer.shared, "$name-${System.nanoTime()}@example.org")
        // One hour in milliseconds, used to date the rides.
        val hour = 3_600_000L
        // it = 2 adds a ride started 48 hours ago, then it = 1 adds one started 24 hours ago. Each
        // ride has 30 points stepping north by 0.0001 degrees from 47.37, 8.54.
        val computer = StandInBikeComputer().apply {
            (2 downTo 1).forEach { state.rides += Ride(Date(System.currentTimeMillis() - it * 24 * hour), (0 until 30).map { s -> RidePoint(47.37 + s * 0.0001, 8.54) }) }
        }
        // Automatic sync is turned off under a key built from this computer's address before
        // connecting, so the rides stay on the computer.
        LocalCacheManager.instance.saveIsAutoSyncToSp("is_auto_sync_${computer.address}", false)
        // Announces the data-management module and its activities function.
        ConnectedComputer.connect(
            DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE, DeviceInformation.FunctionType.DATA_MANAGEMENT_ACTIVITIES_FUNCTION, computer = computer
        )
        // Picks this computer's handler by address, since the service can hold handlers for other
        // computers.
        val handler = MelnevelApp.igpDeviceService!!.allBleManagerHandler.first { it.deviceInfo?.address == computer.address }
        // The screen is built only after the handler has read both rides.
        eventually { handler.syncStatusLiveData.value == TransmissionStatus.Finish && handler.mActivityLists.size == 2 }

        // visible() attaches the window, so rows() can measure its decor view.
        val screen = Robolectric.buildActivity(DataManagementActivity::class.java).setup().visible().get()
        val rows = { rows(screen) }
        eventually { rows()?.childCount == 2 }
        // rows is returned as a function so each call re-measures and finds the current list.
        return Triple(computer, screen, rows)
    }

    /** The list of the storage screen's page: the pager adds its pages and the list its rows when the screen is laid out. */
    private fun rows(screen: DataManagementActivity): RecyclerView? {
        val root = screen.window.decorView
        // Measuring at exactly 1080 by 1920 and laying out gives the pager and list a size, so
        // their children exist.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Null while the page holding the list has not been created yet. Callers wait on that.
        return screen.findViewById(R.id.recyclerView)
    }

    @Test
    fun aRideTappedInTheListIsSyncedAlone() {
        val (computer, screen, rows) = storageScreen("storage-sync-one")
        // The older ride is the one started 48 hours ago.
        val older = computer.state.rides.minBy { it.start }

        // Rows are newest first, so position 1 is the older ride. It is tapped outside edit mode.
        rows()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val server = StandInServer.shared
        // Counts only rides owned by this test's rider, since the rides table is shared.
        val rides = { server.state.table("rides").where { it.get("_owner").asInt == UserIdentity().userId } }
        eventually { rides().isNotEmpty() && screen.viewModel.activityLists!![1].fileStatus == ActivityFileStatus.Uploaded }
        // The file stored at the ride's fitUrl must equal the older ride's fit bytes.
        assertArrayEquals(older.fit, server.state.fileAt(rides().single().get("fitUrl").asString))
        // The newest ride at position 0 was never started, so the sync touched the tapped ride
        // alone.
        assertEquals(ActivityFileStatus.NotStart, screen.viewModel.activityLists!![0].fileStatus)
    }

    @Test
    fun aRideChosenInTheEditModeIsDeletedFromTheComputer() {
        val (computer, screen, rows) = storageScreen("storage-screen")
        // The ride started 24 hours ago, expected to be the one left.
        val newest = computer.state.rides.maxBy { it.start }

        // Enters edit mode.
        screen.binding.llEdit.performClick()
        // the newest ride is listed first: the rider picks the older one
        rows()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping the same control again, with one ride picked, brings up the confirmation dialog
        // tapped below.
        screen.binding.llEdit.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main-looper tasks queued by the confirmation before polling the computer.
        shadowOf(Looper.getMainLooper()).idle()

        eventually { computer.state.rides.size == 1 }
        assertEquals(newest, computer.state.rides.single())
    }

    @Test
    fun theTrainingTabListsTheWorkoutsOnTheComputerAndDeletesOneChosen() {
        SignedInRider.signIn(StandInServer.shared, "storage-workouts-${System.nanoTime()}@example.org")
        // Two workouts, ids 11 and 12, each a FIT training file with empty content.
        val computer = StandInBikeComputer().apply {
            listOf(11 to "Sweet spot", 12 to "Recovery").forEach { (id, name) ->
                state.workouts[id] = Training.training_list_message.newBuilder().setFileId(id).setFileType(Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT)
                    .setFileName(name).build() to ByteArray(0)
            }
        }
        // Announces the workouts function, with workouts listed in pages.
        ConnectedComputer.connect(
            DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE, DeviceInformation.FunctionType.DATA_MANAGEMENT_WORKOUTS_FUNCTION,
            computer = computer, paged = listOf(DeviceInformation.PagingInformation.Function.WORKOUTS)
        )
        val handler = MelnevelApp.igpDeviceService!!.allBleManagerHandler.first { it.deviceInfo?.address == computer.address }
        // Waits on the handler's first automatic read of the training list.
        eventually { handler.firstAutoGetTrainingListStatusLiveData.value == TransmissionStatus.Finish }
        val screen = Robolectric.buildActivity(DataManagementActivity::class.java).setup().visible().get()
        eventually { rows(screen)?.childCount == 2 }
        // Row 1 shows the second workout, id 12, Recovery.
        assertEquals("Recovery", rows(screen)!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_training_file_id).text.toString())

        // A long click opens the row's popup menu.
        rows(screen)!!.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu's listener is called through the shadow with the delete item, as a tap on that
        // item would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Only id 11 may remain, and the list must shrink to one row.
        eventually { computer.state.workouts.keys == setOf(11) && rows(screen)?.childCount == 1 }
    }

    @Test
    fun aWorkoutTappedJustBeforeTheRiderLeavesTheScreenDoesNotCrashTheApp() {
        SignedInRider.signIn(StandInServer.shared, "storage-workout-leave-${System.nanoTime()}@example.org")
        val computer = StandInBikeComputer().apply {
            // One workout only, id 11.
            state.workouts[11] = Training.training_list_message.newBuilder().setFileId(11).setFileType(Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT)
                .setFileName("Sweet spot").build() to ByteArray(0)
        }
        ConnectedComputer.connect(
            DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE, DeviceInformation.FunctionType.DATA_MANAGEMENT_WORKOUTS_FUNCTION,
            computer = computer, paged = listOf(DeviceInformation.PagingInformation.Function.WORKOUTS)
        )
        val handler = MelnevelApp.igpDeviceService!!.allBleManagerHandler.first { it.deviceInfo?.address == computer.address }
        eventually { handler.firstAutoGetTrainingListStatusLiveData.value == TransmissionStatus.Finish }
        // The controller is kept so the activity can be run through pause, stop and destroy.
        val controller = Robolectric.buildActivity(DataManagementActivity::class.java).setup().visible()
        val screen = controller.get()
        eventually { rows(screen)?.childCount == 1 }

        val requesting = mutableListOf<Boolean>()
        // observeForever is not tied to the activity's lifecycle, so values keep being recorded
        // after the screen is destroyed.
        screen.viewModel.isRequesting.observeForever { requesting += it }

        // the rider taps the workout (the app asks the server for it) and goes back at once
        rows(screen)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Destroys the screen right after the tap, before the request can be answered. The later
        // wait needs a second value and a final false.
        controller.pause().stop().destroy()

        // the server's answer (no such workout of the rider's) comes to the closed screen
        eventually { requesting.size > 1 && !requesting.last() }
    }
}
