package com.melnevel.globalapp.devicemodule.bikesetting

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The computer's bikes (device tab → bike settings): one bike is in use at a time. */
@RunWith(RobolectricTestRunner::class)
class BikeSettingActivityTest {

    private fun bike(index: Int, name: String, inUse: Boolean) = Config.bike_msg.newBuilder().setBikeIndex(index).setBikeName(name)
        .setBikeWeigth(85).setWheelDia(2096).setOdometer(1200).setBikeStatus(if (inUse) 1 else 0).build()

    /** A computer with two bikes, the first in use. */
    private fun twoBikes() = ConnectedComputer.connect().apply {
        state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE)
                .addBikeMessage(bike(1, "Road", true)).addBikeMessage(bike(2, "Gravel", false)).build()
        )
    }

    private fun bikeScreen(computer: StandInBikeComputer) = Robolectric.buildActivity(BikeSettingActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), BikeSettingActivity::class.java).putExtra("devName", computer.name)).setup()

    /** Switches the second bike's row on and waits until the computer holds it in use. */
    private fun switchOnTheSecondBike(list: RecyclerView, computer: StandInBikeComputer) {
        // the list and the scroll come with frames: the waits move the main looper's clock
        eventually(10_000, Duration.ofMillis(20)) { list.adapter?.itemCount == 2 }
        list.scrollToPosition(1)
        eventually(10_000, Duration.ofMillis(20)) { list.findViewHolderForAdapterPosition(1) != null }

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchButton>(R.id.isBikeUsedCheckBox).toggle()

        eventually {
            computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE).bikeMessageList.single { it.bikeIndex == 2 }.bikeStatus == 1
        }
    }

    @Test
    fun switchingAnotherBikeOnPutsItInUseAndTheOtherOut() {
        val computer = twoBikes()
        switchOnTheSecondBike(bikeScreen(computer).get().findViewById(R.id.list_container), computer)
        val bikes = computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE).bikeMessageList
        assertEquals(listOf(0, 1), bikes.sortedBy { it.bikeIndex }.map { it.bikeStatus })
        assertEquals(85, bikes.single { it.bikeIndex == 1 }.bikeWeigth)
    }

    @Test
    fun aBikeSwitchedOnAfterTheScreenWasRecreatedIsPutInUse() {
        val computer = twoBikes()
        val screen = bikeScreen(computer)
        eventually { screen.get().findViewById<RecyclerView>(R.id.list_container).adapter?.itemCount == 2 }

        // the phone is turned: the screen is built anew with its list page restored
        screen.recreate()
        switchOnTheSecondBike(screen.get().findViewById(R.id.list_container), computer)
    }
}
