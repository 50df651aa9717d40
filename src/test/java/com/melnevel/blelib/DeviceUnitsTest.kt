/*
 * Runs IGPDeviceManager against StandInBikeComputer under Robolectric: connect, write one unit,
 * read all units, then check the reply. Each step is awaited by polling.
 */
package com.melnevel.blelib

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Config
import com.melnevel.stubs.device.StandInBikeComputer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The units set on a connected device: the app writes one unit and reads back the device's units,
 * the one written changed and the others as the device had them.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceUnitsTest {

    /**
     * Polls for up to five real seconds, advancing the main looper 20 ms each round and sleeping
     * so other threads can run. It fails if the condition still does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun aUnitWrittenToTheDeviceIsReadBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val computer = StandInBikeComputer()
        val device = computer.switchOn(context)
        val manager = IGPDeviceManager(context).apply { igpDeviceType = computer.deviceInfo }
        var ready = false
        // done flips ready when the connection request finishes, so the test waits on ready before
        // sending commands.
        manager.connect(device).useAutoConnect(false).done { ready = true }.enqueue()
        waitFor { ready }

        var written: Boolean? = null
        // Distance is set to enum_UNIT_TYPE_INCH. Temperature is never written, so it shows what
        // the device keeps on its own.
        val miles = Config.unit_msg.newBuilder().setUnitItem(Config.UNIT_ITEM.enum_UNIT_ITEM_DISTANCE).setUnitType(Config.UNIT_TYPE.enum_UNIT_TYPE_INCH).build()
        manager.writeUnit(miles).enqueue { _, ok, _ -> written = ok }
        waitFor { written != null }
        var units: List<Config.unit_msg>? = null
        manager.readUnit().enqueue { _, list, _ -> units = list }
        waitFor { units != null }

        assertEquals(true, written)
        val byItem = units!!.associate { it.unitItem to it.unitType }
        assertEquals(Config.UNIT_TYPE.enum_UNIT_TYPE_INCH, byItem[Config.UNIT_ITEM.enum_UNIT_ITEM_DISTANCE])
        assertEquals(Config.UNIT_TYPE.enum_UNIT_TYPE_METRIC, byItem[Config.UNIT_ITEM.enum_UNIT_ITEM_TEMPERATURE])
        // One unit comes back per UNIT_ITEM value, so the read returns every item, not just the
        // written one.
        assertEquals(Config.UNIT_ITEM.values().size, units!!.size)
    }
}
