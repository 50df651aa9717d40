package com.melnevel.globalapp.main.radar

import android.os.SystemClock
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralConfig
import com.melnevel.blelib.bean.PeripheralRadar
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The radar tail light's live detection (device tab → radar card → warnings): vehicles behind the rider, its light mode. */
@RunWith(RobolectricTestRunner::class)
class RadarRealTimeDetectionActivityTest {

    /**
     * As a field initializer this runs when JUnit creates the test instance, before the rule
     * launches the activity, so the screen opens with the accessory already connected. JUnit makes
     * one instance per test, so each test connects its own accessory.
     */
    private val radar: StandInBikeComputer = ConnectedComputer.connectAccessory("SR30", DeviceInformation.FunctionType.RADAR_DEVICE)

    /**
     * The rule launches the activity before each test; compose.activity then gives the running
     * instance for reading its view model and strings.
     */
    @get:Rule
    val compose = createAndroidComposeRule<RadarRealTimeDetectionActivity>()

    @Test
    fun aVehicleTheRadarReportsShowsTheApproachWarningAndTheLightModeChosenIsWrittenUntilTheScreenSwitchesTheReportsOff() {
        val activity = compose.activity
        // the screen switches the radar's reports on
        eventually { radar.state.accessoryConfig.dataService.dataSwitch }

        // Level 1 at range 6800 is the case that should give the ordinary approach warning, unlike
        // the level 2 case below.
        detected(level = 1, range = 6800)
        // singleOrNull is null for an empty list or for two entries, so this also fails if the
        // report is listed twice.
        eventually { activity.viewModel.vehicleList.singleOrNull()?.distance == 6800 }
        compose.onNodeWithText(activity.getString(R.string.vehicle_approach_warning)).assertExists()

        // the tail light's mode, from the button showing the one in use
        compose.onNodeWithText(activity.getString(R.string.constant_light_mode)).performClick()
        // The first click opens the mode sheet from the button naming the mode in use; this click
        // picks convoy mode in it.
        compose.onNodeWithText(activity.getString(R.string.convoy_mode)).performClick()
        // Convoy mode is expected to be written to the accessory as DEVICE_SCENE_TEAM.
        eventually { radar.state.accessoryConfig.light.lightMode == PeripheralConfig.enum_PERIPHERAL_CONFIG_LIGHT_MODE.DEVICE_SCENE_TEAM }

        // onBackPressed is deprecated on the platform, hence the suppression; it takes the same
        // back path a rider would.
        @Suppress("DEPRECATION") activity.onBackPressed()
        // Both must hold together: the reports are switched off and the activity is finishing.
        eventually { !radar.state.accessoryConfig.dataService.dataSwitch && activity.isFinishing }
    }

    @Test
    fun aFastVehicleAndABatteryBelowTenPercentEachShowTheirWarning() {
        val activity = compose.activity
        eventually { radar.state.accessoryConfig.dataService.dataSwitch }

        // Level 2 at range 3000 is the case expected to show the fast-approach warning.
        detected(level = 2, range = 3000)
        eventually { shows(activity.getString(R.string.vehicle_fast_approaching_warning)) }

        // 9 is below the ten percent the low battery reminder needs.
        radar.setBatteryLevel(9)
        eventually { shows(activity.getString(R.string.low_battery_reminder)) }
    }

    @Test
    fun aReportWhoseFirstPacketIsLostLeavesTheVehiclesTheRadarReportsAfterItShown() {
        val activity = compose.activity
        eventually { radar.state.accessoryConfig.dataService.dataSwitch }

        // only the second packet of a report comes in (its header was lost on the air), then nothing for a while
        val gatt = radar.gatt!!
        // The bytes are written straight to the TX characteristic, skipping radar.report, so the
        // app gets only a message body with no report header ahead of it.
        val reports = gatt.getService(StandInBikeComputer.THIRD_UART_SERVICE).getCharacteristic(StandInBikeComputer.THIRD_UART_TX)
        // The value setter and the two-argument onCharacteristicChanged are deprecated platform
        // calls.
        @Suppress("DEPRECATION")
        reports.value = PeripheralRadar.peripheral_radar_format.newBuilder().setMeaagse(
            PeripheralRadar.peripheral_radar_message.newBuilder().addRadarInfo(PeripheralRadar.peripheral_radar_info.newBuilder().setLevel(1).setRange(6800).setSpeed(40))
        ).build().toByteArray()
        // Through the shadow's callback the app receives the change as if the accessory had
        // notified it.
        @Suppress("DEPRECATION")
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, reports)
        val lost = SystemClock.uptimeMillis()
        // More than 6000 ms of SystemClock uptime must pass after the lost header before the next
        // full report.
        ConnectedComputer.waitFor { SystemClock.uptimeMillis() - lost > 6_000 }

        // A new range is used so the check below can tell this report from the 6800 carried by the
        // orphan packet.
        detected(level = 1, range = 5200)
        // Exactly one vehicle at 5200 shows that the orphan packet added no entry and did not stop
        // later reports from being read.
        eventually { activity.viewModel.vehicleList.singleOrNull()?.distance == 5200 }
    }

    /**
     * fetchSemanticsNodes gives an empty list instead of throwing when nothing matches, so this
     * can be checked over and over inside eventually.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The radar reports one vehicle behind the rider. */
    private fun detected(level: Int, range: Int) = radar.report(
        PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_RADAR_VALUE, PeripheralRadar.PERIPHERAL_RADAR_OPERATE.PHO_RADAR_TARGET_VALUE,
        PeripheralRadar.peripheral_radar_format.newBuilder().setMeaagse(
            PeripheralRadar.peripheral_radar_message.newBuilder().addRadarInfo(PeripheralRadar.peripheral_radar_info.newBuilder().setLevel(level).setRange(range).setSpeed(40))
        ).build()
    )
}
