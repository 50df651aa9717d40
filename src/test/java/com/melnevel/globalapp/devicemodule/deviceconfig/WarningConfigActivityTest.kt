package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The alarm settings of the computer (device tab → computer settings → alarms). */
@RunWith(RobolectricTestRunner::class)
class WarningConfigActivityTest {

    /**
     * JUnit builds the instance before it applies the rule, so the computer is already connected
     * when the activity starts.
     */
    private val computer: StandInBikeComputer =
        ConnectedComputer.connect(DeviceInformation.FunctionType.ALARM_RIDE_TIME_FUNCTION)

    @get:Rule
    val compose = createAndroidComposeRule<WarningConfigActivity>()

    /**
     * Flattens the set lists of every alarm message and takes the first ride-time entry, or null
     * while none is stored, so the waits below can poll it.
     */
    private fun rideTimeAlarm() = computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM)
        .alarmMessageList.flatMap { it.setMsgList }.firstOrNull { it.alarmType == Config.ALARM_TYPE.ALARM_TYPE_RIDE_TIME }

    @Test
    fun switchingTheRideTimeAlarmOnWritesItToTheComputer() {
        eventually { !compose.activity.viewModel.isPlaceholder }
        compose.onNodeWithText(compose.activity.getString(R.string.time)).performClick()
        // The write reaches the computer asynchronously, so the status is polled rather than
        // asserted at once.
        eventually { rideTimeAlarm()?.status == 1 }
        assertEquals(1200, rideTimeAlarm()!!.valueMax)
    }
}
