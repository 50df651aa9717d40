/*
 * Manual checks that print what the factories produce. Each test builds a request with one factory
 * and passes the payload/confirm pair to printCommand. printCommand prints both arrays as hex.
 * Some tests also parse the payload back with the matching protobuf type and print it, to check
 * that it decodes. testAll finds the other methods by reflection and runs them on the companion
 * object.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.UserPhone
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.utils.StringUtils

class UnitTest {

    companion object {

        fun testANCS() {
            // The content ends with a surrogate pair, so a character outside the Basic
            // Multilingual Plane goes through the note encoding.
            val note = UserPhone("Test User", "12345678900", "This is a test content\uD83D\uDE02", "2019-04-08 14：21")
            val pair = AlertNotificationServiceFactory()
                .getMessage(
                    Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE,
                    Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE,
                    note
                )
            println(note)
            println("\n")
            printCommand(pair)

        }

        /**
         * A null pair prints nothing. The first element is the protobuf payload and the second is
         * the confirm command.
         */
        private fun printCommand(commandPair: Pair<ByteArray, ByteArray>?) {
            if (commandPair == null) return
            println("UART 1 PB Content:\n")
            println(StringUtils.bytesToHexString(commandPair.first))
            println("\n")
            println("~~~~~~~~~~~~~\n")
            println("UART 2 Confirm Content:\n")
            println(StringUtils.bytesToHexString(commandPair.second))
            println("\n\n")
        }

        fun testWifiStatus() {
            // The same CTRL operation is sent with status 0 and then status 1, and each result is
            // printed under its own label.
            var pair: Pair<ByteArray, ByteArray>? = null
            pair = WiFiSettingServiceFactory()
                .getMessage(
                    Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL,
                    Wifi.wifi_data_message.newBuilder().setStatus(0).build()
                )
            println("wifi 关:\n")
            printCommand(pair)
            pair = WiFiSettingServiceFactory()
                .getMessage(
                    Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL,
                    Wifi.wifi_data_message.newBuilder().setStatus(1).build()
                )
            println("wifi 开:\n")
            printCommand(pair)
        }

        fun testWifiList() {
            val pair = WiFiSettingServiceFactory()
                .getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_LIST_GET)

            printCommand(pair)
        }

        /**
         * The first request sets both SSID and key, and the second sets only the SSID. This shows
         * how an unset key appears in the payload.
         */
        fun testConnectWifi() {
            var pair = WiFiSettingServiceFactory()
                .getMessage(
                    Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID,
                    wifiData = Wifi.wifi_data_message.newBuilder().setSsid("test1").setKey("123456")
                        .build()
                )
            printCommand(pair)
            pair = WiFiSettingServiceFactory()
                .getMessage(
                    Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID,
                    wifiData = Wifi.wifi_data_message.newBuilder().setSsid("test2").build()
                )
            printCommand(pair)
        }

        fun testReadMapList() {
            val pair = MapManagementServiceFactory()
                .getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_LIST_GET)

            printCommand(pair)
        }

        fun testReadMapUpdateProgress() {
            val pair = MapManagementServiceFactory()
                .getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_PROGRESS_GET)

            printCommand(pair)
        }

        fun testCancelDownloadMap() {
            val pair = MapManagementServiceFactory()
                .getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD)

            printCommand(pair)
        }

        fun testSetRoadPlan() {
            val pair = RoutePlanServiceFactory()
                .getMessage(
                    RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE,
                    lineID = arrayOf("123123")
                )
            printCommand(pair)
        }

        // Runs every declared test method except this one and printCommand
        fun testAll() {
            val testClass = this::class.java
            val methods = testClass.declaredMethods
            // getDeclaredMethods returns methods in no set order, so the tests run in an
            // unpredictable sequence. A method whose name is neither testAll nor printCommand
            // makes both comparisons true, so the xor is false and the negation runs it. Each of
            // the two excluded names makes exactly one comparison true, so it is skipped.
            methods.forEach {
                if (!((it.name != "testAll") xor (it.name != "printCommand"))) {
                    it.returnType
                    println("${it.name}\n")
                    // invoke passes the companion instance as the receiver. These methods take no
                    // arguments.
                    it.invoke(this)
                }
            }
        }

        fun testDeleteRoadPlanByID() {
            val ids = longArrayOf(123123, 2234L)
            val pair = RoutePlanServiceFactory()
                .getMessage(
                    RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL,
                    lineID = Array(2) { ids[it].toString() }
                )
            printCommand(pair)
            // Parsing the payload back shows the repeated line ids and info entries as the device
            // would decode them.
            val message = RoutePlan.route_plan_data_msg.parseFrom(pair.first)
            print(message)
        }

        fun testActivityByID() {
            // The anonymous object's enclosing method is this one, so its name is printed as a
            // header.
            println(object {}.javaClass.enclosingMethod?.name)
            val ids = longArrayOf(868095628)
            val pair = CyclingDataServiceFactory()
                .getMessage(
                    CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL,
                    *Array(1) {
                        CyclingData.cycling_data_file_flag_message.newBuilder()
                            .setTimestamp(ids[it].toInt())
                            .build()
                    }
                )
            printCommand(pair)
            val message = CyclingData.cycling_data_msg.parseFrom(pair.first)
            print(message)
        }

        fun testSetWifi() {
            val pair = WiFiSettingServiceFactory()
                .getMessage(
                    Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL,
                    wifiData = Wifi.wifi_data_message.newBuilder()
                        .setOpenStatus(1).build()
                )
            printCommand(pair)
            val message = Wifi.wifi_msg.parseFrom(pair.first)
            print(message)

        }
    }
}
