package com.melnevel.globalapp.devicemodule.altitude

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Altitude calibration (device tab → altitude calibration): the altitude typed in is sent to the computer. */
@RunWith(RobolectricTestRunner::class)
class AltitudeCalibrationActivityTest {

    private fun open(): Pair<StandInBikeComputer, AltitudeCalibrationActivity> {
        val computer = ConnectedComputer.connect()
        computer.state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE).setAltitude(12000).build()  // the device holds centimetres
        )
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(AltitudeCalibrationActivity::class.java, Intent(app, AltitudeCalibrationActivity::class.java).putExtra("devName", computer.name))
            .setup().get()
        // Waiting for 120 means the computer's altitude has been read before any edit is made.
        eventually { activity.findViewById<TextView>(R.id.tv_current_altitude).text.toString() == "120" }
        return computer to activity
    }

    private fun typeCurrentAltitude(activity: AltitudeCalibrationActivity, text: String) {
        activity.findViewById<View>(R.id.ll_edit).performClick()
        // The latest dialog is the edit dialog the ll_edit click just showed.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etAltitude).setText(text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSave).performClick()
    }

    /**
     * Reads the altitude config the computer currently holds, in its own units.
     */
    private fun altitude(computer: StandInBikeComputer) = computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE).altitude

    @Test
    fun theAltitudeTypedInIsSentToTheComputer() {
        val (computer, activity) = open()

        typeCurrentAltitude(activity, "350")
        eventually { activity.findViewById<TextView>(R.id.tv_current_altitude).text.toString() == "350" }
        activity.findViewById<View>(R.id.btn_send).performClick()

        // 350 typed arrives as 35000, 100 times the shown figure.
        eventually { altitude(computer) == 35000 }
    }

    @Test
    fun anAltitudeAboveTheMetricLimitIsRefusedAndTheDialogStays() {
        val (computer, activity) = open()

        // 10000 is typed and send pressed; the asserts below require the dialog to stay up, the
        // page to still show 120 and the computer to keep 12000.
        typeCurrentAltitude(activity, "10000")
        activity.findViewById<View>(R.id.btn_send).performClick()

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("120", activity.findViewById<TextView>(R.id.tv_current_altitude).text.toString())
        assertEquals(12000, altitude(computer))
    }

    @Test
    fun theLoadingDialogGoesOnceASendEndsWhileTheScreenIsPaused() {
        val computer = ConnectedComputer.connect()
        computer.state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE).setAltitude(12000).build()
        )
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val screen = Robolectric.buildActivity(AltitudeCalibrationActivity::class.java, Intent(app, AltitudeCalibrationActivity::class.java).putExtra("devName", computer.name))
            .setup()
        val activity = screen.get()
        eventually { activity.findViewById<TextView>(R.id.tv_current_altitude).text.toString() == "120" }
        typeCurrentAltitude(activity, "350")
        eventually { activity.findViewById<TextView>(R.id.tv_current_altitude).text.toString() == "350" }

        // the send starts and its loading dialog shows; then the screen goes to the background (a call comes in)
        activity.findViewById<View>(R.id.btn_send).performClick()
        // the main thread's tasks one at a time (others may be queued before it): the click posted the dialog's show
        // before the send began, so it runs before the send's end can post anything
        repeat(100) { if (!activity.loadingDialog.isShowing) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(activity.loadingDialog.isShowing)
        // The page is paused while the send is still running, so its end is handled in the
        // background.
        screen.pause()
        // This wait uses its own limit and a 20 ms step, and ends only when the computer holds
        // 35000 and the view model has stopped requesting.
        eventually(10_000, Duration.ofMillis(20)) { altitude(computer) == 35000 && activity.viewModel.isRequesting.value == false }

        screen.resume()
        // After resume the dialog must already be gone, even though the send ended while the page
        // was paused.
        assertFalse(activity.loadingDialog.isShowing)
    }
}
