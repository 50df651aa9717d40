package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.ConnectedComputer
import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What the computer asks the phone for by itself: the weather where the rider is (F4) and the
 * satellite ephemeris from the AssistNow service (F3), offline or online as its catalog entry says.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentToComputerTest {

    /**
     * One server instance serves every test in the run, which is why the inserts below are guarded
     * with where(...).isEmpty() checks.
     */
    private val server = StandInServer.shared.applyHostSettings()
    /** The application whose permissions and location the app's utilities read (the one the rider signed in to). */
    private val app get() = Utils.getApp()

    /**
     * The computer asks once the app has done what it does after connecting (a request arriving while a
     * command waits for its answer is taken for that answer).
     */
    private fun ask(computer: StandInBikeComputer, service: Back.BACK_SERVICE_TYPE) {
        // The computer's BLE manager is found by address; its firstQueue holds the commands the
        // app has sent and not yet finished.
        val manager = MelnevelApp.igpDeviceService!!.allBleManagerHandler.first { it.deviceInfo?.address == computer.address }.manager!!
        var busy = System.currentTimeMillis()
        // busy tracks the last moment the queue held anything, and the wait passes only after 500
        // ms with an empty queue. For example, if commands were queued until t=1200 ms, the
        // request goes out no earlier than t=1700 ms.
        eventually { if (manager.firstQueue.isNotEmpty()) busy = System.currentTimeMillis(); System.currentTimeMillis() - busy > 500 }
        // The back service type and the GET operation appear both inside the message and as the
        // request's secondService and operation numbers.
        computer.request(
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK,
            Back.back_msg.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK).setBackServiceType(service)
                .setBackOperateType(Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_GET).build(),
            secondService = service.number, operation = Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_GET.number
        )
    }

    /** The phone knows where it is: Cape Town, where the weather service has observations. */
    private fun located() {
        val locationManager = app.getSystemService(LocationManager::class.java)
        // Every provider is enabled and given the same fix stamped with the current time, so the
        // app gets Cape Town whichever provider it reads.
        locationManager.allProviders.forEach { provider ->
            shadowOf(locationManager).setProviderEnabled(provider, true)
            shadowOf(locationManager).simulateLocation(Location(provider).apply { latitude = -33.92; longitude = 18.42; time = System.currentTimeMillis() })
        }
        val weather = server.state.table("weather")
        // The weather row is matched on an exact double latitude, so only a row inserted with
        // -33.92 counts as already present. The row holds a current temperature of 22, seven
        // forecast days with tmpMax 25 to 31, and six hourly entries with tmp 20 to 25.
        if (weather.where { it.get("lat").asDouble == -33.92 }.isEmpty()) weather.insert(obj(
            "lat" to -33.92, "lon" to 18.42,
            "now" to obj("condCode" to "101", "fl" to "20", "pres" to "1016", "tmp" to "22", "utcTime" to "2026-12-16 05:32:00", "windDeg" to "140", "windSpd" to "18"),
            "forecast" to list((0 until 7).map { obj("condCode" to "100", "date" to "2026-12-${16 + it}", "pop" to "${10 * it}", "tmpMax" to "${25 + it}", "tmpMin" to "${15 + it}", "tz" to "+02:00") }),
            "hourly" to list((0 until 6).map { obj("condCode" to "101", "pop" to "5", "pres" to "1016", "time" to "202612160${it}0000", "tmp" to "${20 + it}", "utcTime" to "2026-12-16 0$it:00:00", "windDeg" to "140", "windSpd" to "18") })
        ))
    }

    @Test
    fun theComputerAskingForWeatherGetsTheWeatherWhereTheRiderIs() {
        SignedInRider.signIn(server, "weather-${System.nanoTime()}@example.org")
        // Only fine location is granted here; the denial test revokes both fine and coarse.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        located()
        // With no function types given, the computer connects with the defaults of
        // ConnectedComputer.connect.
        val computer = ConnectedComputer.connect()

        ask(computer, Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER)

        eventually { computer.state.weather != null }
        val weather = computer.state.weather!!
        // A SEND operation marks an answer that carries weather, as opposed to the NONE seen when
        // permission is missing.
        assertEquals(Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_SEND, weather.backOperateType)
        // The current observation's tmp "22" arrives as the integer 22.
        assertEquals(22, weather.curMsg.curTemperature)
        // Only the first three of the seven forecast days are sent, so the maxima are 25+0, 25+1
        // and 25+2.
        assertEquals(listOf(25, 26, 27), weather.threeDaysMsgList.map { it.maxTemp })
        // Only four of the six hourly entries are sent, with temperatures 20 to 23.
        assertEquals(listOf(20, 21, 22, 23), weather.threeHoursMsgList.map { it.temp })
    }

    @Test
    fun withoutLocationPermissionTheComputerIsToldThereIsNoWeather() {
        SignedInRider.signIn(server, "weather-denied-${System.nanoTime()}@example.org")
        // Both location permissions are denied, so no coarse fallback is possible.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location is still simulated, which leaves the missing permission as the only
        // difference from the previous test.
        located()
        val computer = ConnectedComputer.connect()

        ask(computer, Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER)

        eventually { computer.state.weather != null }
        // The computer still gets an answer, but it has the NONE operation and no current-weather
        // message.
        assertEquals(Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_NONE, computer.state.weather!!.backOperateType)
        assertFalse(computer.state.weather!!.hasCurMsg())
    }

    @Test
    fun theComputerAskingForEphemerisGetsTheAssistNowFile() {
        SignedInRider.signIn(server, "ephemeris-${System.nanoTime()}@example.org")
        // the operator's AssistNow token, and today's offline ephemeris published by the service
        val config = server.state.table("config")
        // The token row is added once per shared server; a later test finds it already present.
        if (config.where { it.get("type").asInt == 10 }.isEmpty()) config.insert(obj("type" to 10, "value" to "assistnow-token"))
        // The file's content only has to come back unchanged, so any fixed 3000 bytes will do.
        val published = ByteArray(3000) { (it * 37 % 251).toByte() }
        server.state.files["assistnow-offline"] = published
        // SEND_OFFLINE_AGPS_MODULE makes the computer ask for the offline file rather than online
        // assistance.
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.SEND_OFFLINE_AGPS_MODULE)

        ask(computer, Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_EPHEMERIS)

        eventually { computer.state.ephemeris.isNotEmpty() }
        // Exactly one file must reach the computer; single() fails on zero or on several.
        val (name, file) = computer.state.ephemeris.entries.single().toPair()
        // The offline file is named after today's date in the JVM's default time zone.
        assertEquals("offline_${SimpleDateFormat("yyyyMMdd").format(Date())}.ubx", name)
        // The computer must receive the server's bytes unchanged, in full.
        assertArrayEquals(published, file)
    }

    @Test
    fun theComputerAskingForEphemerisGetsTheOnlineAssistance() {
        SignedInRider.signIn(server, "ephemeris-online-${System.nanoTime()}@example.org")
        // the operator's AssistNow token for online assistance, and the service's answer: UBX messages,
        // the first one (MGA-INI-TIME_UTC) dated 2026-12-16
        val config = server.state.table("config")
        // This row (type 0) is looked up separately from the offline token row.
        if (config.where { it.get("type").asInt == 0 }.isEmpty()) config.insert(obj("type" to 0, "value" to "assistnow-online-token"))
        // The existing leading bytes are kept as given and followed by 1200 bytes of padding.
        val published = intArrayOf(0xB5, 0x62, 0x13, 0x40, 0x18, 0x00, 0x10, 0x00, 0x00, 0x12, 0xEA, 0x07, 0x0C, 0x10).map { it.toByte() }.toByteArray() +
            ByteArray(1200) { (it * 13 % 251).toByte() }
        server.state.files["assistnow-online"] = published
        // SEND_AGPS_MODULE selects online assistance.
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.SEND_AGPS_MODULE)
        // the main screen fetches the token when the app starts
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The request is sent only after the token has been loaded into UserIdentity's
        // defaultConfig, because the token is fetched when the main screen starts.
        eventually { UserIdentity().defaultConfig != null }

        ask(computer, Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_EPHEMERIS)

        eventually { computer.state.ephemeris.isNotEmpty() }
        val (name, file) = computer.state.ephemeris.entries.single().toPair()
        // Unlike the offline case, the expected date comes from the data itself, not from today.
        assertEquals("online_20261216.ubx", name)
        assertArrayEquals(published, file)
    }
}
