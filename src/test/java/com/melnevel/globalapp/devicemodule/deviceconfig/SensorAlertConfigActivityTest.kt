/*
 * Connects an HR accessory with stored alert limits of 180 and 100, turns its alert on through
 * SensorAlertConfigActivity, and checks what the accessory then holds.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The HR monitor's alerts (device tab → HR monitor → alert settings). */
@RunWith(RobolectricTestRunner::class)
class SensorAlertConfigActivityTest {

    private val monitor: StandInBikeComputer = ConnectedComputer.connectAccessory("HR40", DeviceInformation.FunctionType.ADVANCED_HR_DEVICE).apply {
        // Only the two limits are set. Every switch keeps the proto default, false.
        state.accessoryHr = PeripheralHr.peripheral_hr_message.newBuilder()
            .setHrmWarn(PeripheralHr.peripheral_hr_data_warn.newBuilder().setHighValue(180).setLowValue(100)).build()
    }

    @get:Rule
    val compose = createAndroidComposeRule<SensorAlertConfigActivity>()

    @Test
    fun theHeartRateAlertSwitchedOnTurnsBothLimitsOnWithTheValuesHeld() {
        val activity = compose.activity
        // highWarningValue reaching 180 shows the limits were read from the monitor.
        eventually { activity.viewModel.highWarningValue == 180L }

        // The first toggleable on the screen is taken as the main alert switch.
        compose.onAllNodes(isToggleable()).onFirst().performClick()

        eventually { monitor.state.accessoryHr.hrmWarn.warnSwitch }
        val warn = monitor.state.accessoryHr.hrmWarn
        // Both limit switches must turn on with the main switch, while the values stay 180 and
        // 100.
        assertEquals(listOf(true, true, 180L, 100L), listOf(warn.highSwitch, warn.lowSwitch, warn.highValue.toLong(), warn.lowValue.toLong()))
    }
}
