/*
 * Exercises a saved sensor's detail fragment inside SensorActivity. The field initializer connects
 * a computer with the power-calibration function and puts two connected sensors on it before the
 * compose rule launches the activity. open taps a saved row and waits for the fragment tagged
 * "SensorDetailFragment". The radar test changes the warning strip side and checks the other
 * settings on the computer are kept. The calibration test answers two calibrations from the
 * computer and reads the latest dialog's status.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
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
import org.robolectric.shadows.ShadowDialog

/** A sensor's details (device tab → sensors → a saved sensor): a radar's warning strip, a power meter's calibration. */
@RunWith(RobolectricTestRunner::class)
class SensorDetailFragmentTest {

    /**
     * Property initializers run before the rule starts the activity, so both sensors are already
     * on the computer when the screen first reads it; radar is index 0 and pedals index 1,
     * matching open(0) and open(1).
     */
    private val computer: StandInBikeComputer = ConnectedComputer.connect(DeviceInformation.FunctionType.POWER_CALIBRATION).apply {
        // The radar starts with strip side 0 and sound 1, so the test can see the side change
        // while the sound stays 1.
        state.sensors += Sensor.sensor_data_message.newBuilder().setSensorKey("5150").setSensorBleName("Radar 5150")
            .setSensorType(Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_RADAR).setSensorStatusType(Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED)
            .setRadarSensorSetMsg(Sensor.radar_sensor_set_message.newBuilder().setAlertBarSide(0).setAlertSoundOpen(1)).build()
        state.sensors += Sensor.sensor_data_message.newBuilder().setSensorKey("7331").setSensorBleName("Pedals 7331")
            .setSensorType(Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_PEDAL_BPWR).setSensorStatusType(Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED).build()
    }

    @get:Rule
    val compose = createAndroidComposeRule<SensorActivity>()

    /** Opens the details of the saved sensor at [position] (the computer's order). */
    private fun open(position: Int) {
        // Only the saved list is used: both sensors are CONNECTED.
        val saved = compose.activity.findViewById<RecyclerView>(R.id.rv_sensor_list_saved)
        eventually { saved.findViewHolderForAdapterPosition(position) != null }
        saved.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The fragment is located by its tag, and the wait is for its view, not just its creation.
        eventually { compose.activity.supportFragmentManager.findFragmentByTag("SensorDetailFragment")?.view != null }
    }

    @Test
    fun theWarningStripMovedToTheRightIsWrittenToTheRadarWithItsSoundAndNameKept() {
        open(0)
        // The label is resolved from resources, so the click follows the screen's string.
        compose.onNodeWithText(compose.activity.getString(R.string.right_side)).performClick()

        // The write reaches the computer asynchronously, so the side is polled for; the next two
        // lines then check the radar's other fields survived.
        eventually { computer.state.sensors[0].radarSensorSetMsg.alertBarSide == 1 }
        assertEquals(1, computer.state.sensors[0].radarSensorSetMsg.alertSoundOpen)
        assertEquals("Radar 5150", computer.state.sensors[0].sensorBleName)
    }

    @Test
    fun aCalibrationTheComputerReportsShowsItsValueAndOneItCouldNotFinishShowsAFailure() {
        val activity = compose.activity
        open(1)
        /** Starts a calibration and lets the computer report [value] once it runs (0xFFFF: it could not finish). */
        fun calibrate(value: Int): TextView {
            // Tapping the calibration row starts each round, including the second one.
            activity.findViewById<View>(R.id.rlPwrCalibration).performClick()
            // the calibration's progress (the command answered: the loading dialog is no MaterialDialog)
            eventually { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.run { isShowing && findViewById<View>(R.id.tvStatus) == null } == true }
            // The computer sends a POW_CALIB sensor message whose sensorPwr carries value for key
            // "7331", the pedals opened at position 1.
            computer.request(
                Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR,
                Sensor.sensor_message.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR)
                    .setSensorOperateType(Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_POW_CALIB)
                    .addSensorDataMsg(Sensor.sensor_data_message.newBuilder().setSensorKey("7331").setSensorPwr(value)).build(),
                operation = Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_POW_CALIB_VALUE
            )
            // The status view appears only once the result is shown, so the latest dialog is
            // polled until it has one.
            eventually { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvStatus) != null }
            // Each round reads the newest dialog, so the second round sees its own result, not the
            // first.
            return ShadowDialog.getLatestDialog().findViewById(R.id.tvStatus)
        }

        // The failure round runs first; the success round must then still show its own status.
        assertEquals(activity.getString(R.string.calibration_failed), calibrate(0xFFFF).text.toString())

        assertEquals(activity.getString(R.string.calibration_succeeded), calibrate(480).text.toString())
        // The value is read from the same latest dialog that showed success.
        assertEquals("480", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvValue).text.toString())
    }
}
