package com.melnevel.globalapp

import android.Manifest
import android.app.Application
import android.content.Intent
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.DfuService
import com.melnevel.globalapp.devicemodule.service.ConnectMode
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The device jobs' common set-up: the app's device service running (as MelnevelApp binds it), the
 * server's catalog entry of a computer, and a computer the app already holds (as a bound device is
 * kept across starts), connected by the service and made the current device of the settings screens.
 */
object ConnectedComputer {

    /** [eventually] with the main looper's clock moving on, as the device jobs' answers and timeouts run on it. */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        if (!condition()) eventually(seconds * 1000L, Duration.ofMillis(20), condition)
    }

    /** The Nordic DFU service the app started, once it did (Robolectric records a started service and runs none). */
    fun startedDfuService(): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val started = mutableListOf<Intent>()
        val isDfu = { it: Intent -> it.component?.className == DfuService::class.java.name }
        waitFor { started += generateSequence { shadowOf(app).nextStartedService }; started.any(isDfu) }
        return started.first(isDfu)
    }

    /** The app's device service, created as the application binds it (the app started through its splash). */
    fun service(): IGPDeviceService {
        MelnevelApp.isKilled = false
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.fresh()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        return Robolectric.buildService(IGPDeviceService::class.java).create().get().also { MelnevelApp.igpDeviceService = it }
    }

    /**
     * The catalog entry the operator fills in for [computer]'s model on the server: its details
     * (how it connects, its images, its functions, the lists it hands over a range at a time) as the app reads them from GetDeviceDetailsInfo.
     */
    fun catalog(
        server: StandInServer, computer: StandInBikeComputer, connectionMode: Int, vararg functions: DeviceInformation.FunctionType, accessory: Boolean = false,
        paged: List<DeviceInformation.PagingInformation.Function> = emptyList(),
    ): DeviceInformation.DeviceInfo {
        val details = DeviceInformation.DeviceInfo.newBuilder().setDevName(computer.name).setGeneration(4).setIsAccessory(accessory)
            .setIsSupportProtoBuf(true).setSendFileMtuSize(StandInBikeComputer.MTU_PAYLOAD).setDataReceiveTimeOut(6000)
            .setConnectionMode(connectionMode).setManufacturerSpecificData(StringUtils.bytesToUnderscoredHexString(computer.manufacturerData))
            .addAllFunctionTypeList(functions.toList())
            .addAllPagingInformation(paged.map { DeviceInformation.PagingInformation.newBuilder().setFunction(it).setIsSupportPaging(true).build() })
            .apply {
                // BACKGROUND_IN_PAGE_SETTING: the picture the page settings show the pages on
                listOf(DeviceInformation.DeviceImage.ImageType.SMALL, DeviceInformation.DeviceImage.ImageType.BIG,
                    DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING).forEach {
                    addDeviceImage(DeviceInformation.DeviceImage.newBuilder().setImageType(it).setUrl("${server.baseUrl}/images/${computer.name}-$it.png"))
                }
            }.build()
        val model = server.state.table("deviceModels").where { it.get("name")?.asString == computer.name }.firstOrNull()
            ?: server.state.addDeviceModel(computer.name, 4)
        model.addProperty("details", Base64.encodeToString(details.toByteArray(), Base64.NO_WRAP))
        return details
    }

    /** Connects a computer bound to this phone whose catalog entry lists [functions] (and [paged] lists); returns it once the app has it ready. */
    fun connect(
        vararg functions: DeviceInformation.FunctionType, computer: StandInBikeComputer = StandInBikeComputer(),
        paged: List<DeviceInformation.PagingInformation.Function> = emptyList(),
    ): StandInBikeComputer = connect(computer, false, functions, paged)

    /** Connects another bound computer (whose catalog entry lists [functions]) beside those the running device service holds. */
    fun connectAnother(computer: StandInBikeComputer, vararg functions: DeviceInformation.FunctionType): StandInBikeComputer =
        connect(computer, false, functions, service = MelnevelApp.igpDeviceService!!)

    /** Connects an accessory (HR monitor, radar tail light) of the given name, as the service holds it. */
    fun connectAccessory(name: String, vararg functions: DeviceInformation.FunctionType): StandInBikeComputer =
        connect(StandInBikeComputer(name = name), true, functions)

    private fun connect(
        computer: StandInBikeComputer, accessory: Boolean, functions: Array<out DeviceInformation.FunctionType>,
        paged: List<DeviceInformation.PagingInformation.Function> = emptyList(), service: IGPDeviceService? = null,
    ): StandInBikeComputer {
        // bound to this phone before
        computer.state.bond = computer.state.bond.toBuilder().setStatus(1).build()
        computer.switchOn(ApplicationProvider.getApplicationContext())
        val service = service ?: service()
        val catalog = catalog(StandInServer.shared, computer, ConnectMode.BindMode.model, *functions, paged = paged)
        val scanned = ScannedDevice(
            deviceName = computer.name, generation = 4, address = computer.address, isAccessory = accessory,
            manufactureData = catalog.manufacturerSpecificData, connectionMode = catalog.connectionMode,
            pbData = Base64.encodeToString(catalog.toByteArray(), Base64.DEFAULT)
        )
        val handler = DeviceBleManagerHandler(null)
        service.addBleManagerHandlerToList(handler)
        service.connectDevice(handler, scanned, false)
        service.currentDeviceAddress = computer.address
        // a connect takes well under a second alone; a loaded machine may need far more
        waitFor(30) {
            if (accessory) handler.deviceConnectStatus == ConnectStatus.DeviceReady
            else handler.manager?.isReady == true && handler.deviceConnectStatus == ConnectStatus.Bonded
        }
        return computer
    }
}
