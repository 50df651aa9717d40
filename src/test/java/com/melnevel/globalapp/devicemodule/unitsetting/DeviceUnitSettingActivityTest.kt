/*
 * Runs DeviceUnitSettingActivity under Robolectric against a computer connected with the metric,
 * imperial and, in one test, custom unit functions. Each test waits for the screen to load the
 * computer's units, taps unit rows, and leaves with the back key. It then reads the unit config
 * back from the computer's state as a map from unit item to unit type. The tests expect the write
 * to happen when the screen is left, so the check comes only after the activity is finishing.
 */
package com.melnevel.globalapp.devicemodule.unitsetting

import android.view.KeyEvent
import android.view.View
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.ConnectedComputer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The computer's units (device tab → computer settings → units). */
@RunWith(RobolectricTestRunner::class)
class DeviceUnitSettingActivityTest {

    @Test
    fun imperialChosenIsWrittenToTheComputerOnLeaving() {
        // The functions passed here are the ones the computer reports. The screen is expected to
        // offer rows only for these.
        val computer = ConnectedComputer.connect(
            DeviceInformation.FunctionType.UNIT_METRIC_FUNCTION, DeviceInformation.FunctionType.UNIT_IMPERIAL_FUNCTION
        )
        val activity = Robolectric.buildActivity(DeviceUnitSettingActivity::class.java).setup().get()
        // Taps made before initialUnitConfig loads would be judged against no starting config.
        eventually { activity.viewModel.initialUnitConfig != null }

        activity.findViewById<View>(R.id.rl_imperial).performClick()
        // The back key is sent straight to onKeyDown, and this is the path that writes the choice.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        eventually { activity.isFinishing }

        // associate keeps the last entry when a unit item appears more than once. A missing item
        // yields null and fails the assertion.
        val units = computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT).unitMessageList
            .associate { it.unitItem to it.unitType }
        // Imperial distance is stored as enum_UNIT_TYPE_INCH.
        assertEquals(Config.UNIT_TYPE.enum_UNIT_TYPE_INCH, units[Config.UNIT_ITEM.enum_UNIT_ITEM_DISTANCE])
    }

    @Test
    fun customUnitsChosenAgainAreKeptOnTheComputer() {
        val computer = ConnectedComputer.connect(
            DeviceInformation.FunctionType.UNIT_METRIC_FUNCTION, DeviceInformation.FunctionType.UNIT_IMPERIAL_FUNCTION,
            DeviceInformation.FunctionType.UNIT_CUSTOMIZE_FUNCTION
        )
        // custom units on the computer: distance in miles, the rest metric
        computer.state.write(Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT)
            .addUnitMessage(Config.unit_msg.newBuilder().setUnitItem(Config.UNIT_ITEM.enum_UNIT_ITEM_DISTANCE).setUnitType(Config.UNIT_TYPE.enum_UNIT_TYPE_INCH))
            .build())
        val activity = Robolectric.buildActivity(DeviceUnitSettingActivity::class.java).setup().get()
        // The custom row being selected shows the screen has read the custom units from the
        // computer.
        eventually { activity.findViewById<View>(R.id.rl_customize).isSelected }

        activity.findViewById<View>(R.id.rl_metric).performClick()
        // Going to metric and back to custom must bring back the computer's custom units. Those
        // units must not be replaced by metric values.
        activity.findViewById<View>(R.id.rl_customize).performClick()
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        eventually { activity.isFinishing }

        val units = computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT).unitMessageList
            .associate { it.unitItem to it.unitType }
        assertEquals(Config.UNIT_TYPE.enum_UNIT_TYPE_INCH, units[Config.UNIT_ITEM.enum_UNIT_ITEM_DISTANCE])
    }
}
