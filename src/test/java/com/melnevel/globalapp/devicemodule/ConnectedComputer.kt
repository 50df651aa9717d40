package com.melnevel.globalapp.devicemodule

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.stubs.device.StandInBikeComputer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's device service holding a bike computer it knows (as a bound device is kept across starts):
 * the service connects the stand-in computer and makes it the current device of the settings screens.
 */
object ConnectedComputer {

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    /**
     * Connects a computer whose catalog entry lists [functions] (the phone paired with it before);
     * returns it once the app has it bonded.
     */
    fun connect(vararg functions: DeviceInformation.FunctionType, computer: StandInBikeComputer = StandInBikeComputer()): StandInBikeComputer {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app) // Utils keeps the first Application given for the whole JVM
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(computer.switchOn(app)).setBondState(BluetoothDevice.BOND_BONDED)
        val service = Robolectric.buildService(IGPDeviceService::class.java).create().get()
        MelnevelApp.igpDeviceService = service
        val catalog = DeviceInformation.DeviceInfo.newBuilder().setDevName(computer.name).setGeneration(4)
            .setIsSupportProtoBuf(true).addAllFunctionTypeList(functions.toList()).build()
        val scanned = ScannedDevice(
            deviceName = computer.name, generation = 4, address = computer.address,
            pbData = Base64.encodeToString(catalog.toByteArray(), Base64.DEFAULT)
        )
        val handler = DeviceBleManagerHandler(null)
        service.addBleManagerHandlerToList(handler)
        service.connectDevice(handler, scanned, false)
        service.currentDeviceAddress = computer.address
        waitFor { handler.deviceConnectStatus == ConnectStatus.Bonded }
        return computer
    }
}
