package com.melnevel.globalapp.devicemodule.bikesetting

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The computer's bikes (device tab → bike settings): one bike is in use at a time. */
@RunWith(RobolectricTestRunner::class)
class BikeSettingActivityTest {

    /**
     * Status 1 marks the bike in use and 0 not; weight 85, wheel 2096 and odometer 1200 are the
     * same for every bike built here.
     */
    private fun bike(index: Int, name: String, inUse: Boolean) = Config.bike_msg.newBuilder().setBikeIndex(index).setBikeName(name)
        .setBikeWeigth(85).setWheelDia(2096).setOdometer(1200).setBikeStatus(if (inUse) 1 else 0).build()

    @Test
    fun switchingAnotherBikeOnPutsItInUseAndTheOtherOut() {
        val computer = ConnectedComputer.connect()
        computer.state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE)
                .addBikeMessage(bike(1, "Road", true)).addBikeMessage(bike(2, "Gravel", false)).build()
        )
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(BikeSettingActivity::class.java, Intent(app, BikeSettingActivity::class.java).putExtra("devName", computer.name))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list_container)
        eventually { list.adapter?.itemCount == 2 }
        // Scrolling makes sure row 1 is laid out, so its holder can be found.
        list.scrollToPosition(1)
        eventually { list.findViewHolderForAdapterPosition(1) != null }

        // Toggling the second bike's switch should make Gravel (index 2) the bike in use.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchButton>(R.id.isBikeUsedCheckBox).toggle()

        eventually {
            computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE).bikeMessageList.single { it.bikeIndex == 2 }.bikeStatus == 1
        }
        val bikes = computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE).bikeMessageList
        // Sorted by index, the statuses [0, 1] mean Road went out of use when Gravel came in.
        assertEquals(listOf(0, 1), bikes.sortedBy { it.bikeIndex }.map { it.bikeStatus })
        // Road's weight of 85 must be kept, so switching only changes the status.
        assertEquals(85, bikes.single { it.bikeIndex == 1 }.bikeWeigth)
    }

    /** A first bike added before the computer's bike list has come in reaches the computer all the same. */
    @Test
    fun aBikeAddedBeforeTheListHasComeInReachesTheComputer() {
        val computer = ConnectedComputer.connect()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Only create() runs here; start and resume come later, so the posted block runs before
        // the screen has finished starting.
        val controller = Robolectric.buildActivity(BikeSettingActivity::class.java, Intent(app, BikeSettingActivity::class.java).putExtra("devName", computer.name)).create()
        // the rider taps Add, then Add on the new bike, before the bike list asked for as the screen starts has come in
        Handler(Looper.getMainLooper()).post {
            // The posted block runs when the controller's later calls idle the main looper;
            // assertNull confirms the bike list has not arrived yet.
            val activity = controller.get()
            assertNull(activity.viewModel.bikeList.value)
            activity.bikeListFragment.requireView().findViewById<View>(R.id.addButton).performClick()
            // Running the pending transactions attaches the edit fragment at once, so
            // findFragmentByTag finds it.
            activity.supportFragmentManager.executePendingTransactions()
            val edit = activity.supportFragmentManager.findFragmentByTag("BikeEditFragment")!!.requireView()
            // Weight 8.5, wheel 2096 and distance 0 are entered; no name is typed.
            edit.findViewById<EditText>(R.id.bikeWeightTextView).setText("8.5")
            edit.findViewById<EditText>(R.id.bikeCustomWheelTextView).setText("2096")
            edit.findViewById<EditText>(R.id.bikeTotalDistanceTextView).setText("0")
            edit.findViewById<View>(R.id.addButton).performClick()
        }
        // These calls idle the main looper, which runs the posted block and lets the screen's own
        // request for the bike list go out.
        controller.start().resume().visible()

        eventually {
            // With no name typed, the check expects the name "bike1" for this first bike, with the
            // wheel size 2096 that was entered.
            computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE).bikeMessageList.any { it.bikeName == "bike1" && it.wheelDia == 2096 }
        }
    }
}
