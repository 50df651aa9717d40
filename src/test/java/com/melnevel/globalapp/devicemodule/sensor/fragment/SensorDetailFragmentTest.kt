package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sensor.activity.SensorActivity
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sensor's details (device tab → sensors → a saved sensor): a radar's warning strip side set on the computer. */
@RunWith(RobolectricTestRunner::class)
class SensorDetailFragmentTest {

    private val computer: StandInBikeComputer = ConnectedComputer.connect().apply {
        state.sensors += Sensor.sensor_data_message.newBuilder().setSensorKey("5150").setSensorBleName("Radar 5150")
            .setSensorType(Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_RADAR).setSensorStatusType(Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED)
            .setRadarSensorSetMsg(Sensor.radar_sensor_set_message.newBuilder().setAlertBarSide(0).setAlertSoundOpen(1)).build()
    }

    @get:Rule
    val compose = createAndroidComposeRule<SensorActivity>()

    @Test
    fun theWarningStripMovedToTheRightIsWrittenToTheRadarWithItsSoundKept() {
        val activity = compose.activity
        val saved = activity.findViewById<RecyclerView>(R.id.rv_sensor_list_saved)
        eventually { saved.findViewHolderForAdapterPosition(0) != null }

        saved.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        compose.onNodeWithText(activity.getString(R.string.right_side)).performClick()

        eventually { computer.state.sensors.single().radarSensorSetMsg.alertBarSide == 1 }
        assertEquals(1, computer.state.sensors.single().radarSensorSetMsg.alertSoundOpen)
    }
}
