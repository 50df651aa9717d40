/*
 * Runs two Robolectric tests of the sensor screen, each built with a devName extra naming a
 * connected computer. One adds an unsaved sensor to the computer's state, taps its row and polls
 * until the computer reports it connected and the saved list holds it. The other recreates the
 * screen and checks that back then finishes it.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sensors paired on the computer (device tab → sensors): a sensor the computer hears is connected. */
@RunWith(RobolectricTestRunner::class)
class SensorActivityTest {

    @Test
    fun aSensorTheComputerHearsIsConnectedWhenChosen() {
        val computer = ConnectedComputer.connect()
        // NO_SAVED status puts this sensor in the unsaved list, at position 0 as the only entry.
        computer.state.sensors += Sensor.sensor_data_message.newBuilder().setSensorKey("4711").setSensorBleName("HRM 4711")
            .setSensorRssi(-50).setSensorStatusType(Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_NO_SAVED).build()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // devName must carry the connected computer's name.
        val activity = Robolectric.buildActivity(SensorActivity::class.java, Intent(app, SensorActivity::class.java).putExtra("devName", computer.name))
            .setup().get()
        val unsaved = activity.findViewById<RecyclerView>(R.id.rv_sensor_list_unsaved)
        // Rows are bound after layout, so the holder is polled for before the click.
        eventually { unsaved.findViewHolderForAdapterPosition(0) != null }

        unsaved.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // single() fails if the click added a sensor instead of changing the existing one.
        eventually { computer.state.sensors.single().sensorStatusType == Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED }
        // read again, the sensor moves to the saved list
        eventually { activity.findViewById<RecyclerView>(R.id.rv_sensor_list_saved).adapter?.itemCount == 1 }
    }

    @Test
    fun backAfterTheScreenIsRecreatedClosesIt() {
        val computer = ConnectedComputer.connect()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val controller = Robolectric.buildActivity(SensorActivity::class.java, Intent(app, SensorActivity::class.java).putExtra("devName", computer.name))
            .setup()
        // a rotation: the fragment manager brings the sensor list back itself
        controller.recreate()

        // Back is sent to the recreated instance, which the controller now returns.
        controller.get().onBackPressed()

        assertTrue(controller.get().isFinishing)
    }
}
