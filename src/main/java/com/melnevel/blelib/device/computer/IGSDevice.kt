/*
 * Turns byte payloads received from a cycling computer into the library's bean types, and supplies
 * the command that puts the device into firmware update mode. The activity list and user config
 * parsers branch on generation. Generation 1 goes through the Parser helpers, while any other
 * generation decodes a protobuf message. The WiFi, map and bonding parsers always decode protobuf.
 * Subclasses change behaviour only by overriding the protobuf flag, generation or send MTU size,
 * so all parsing logic stays shared here.
 */
package com.melnevel.blelib.device.computer

import android.util.Log
import com.garmin.fit.DateTime
import com.garmin.fit.FitRuntimeException
import com.melnevel.blelib.bean.Ble
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.UserConfig
import com.melnevel.blelib.bean.WiFiData
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.parser.Parser
import com.melnevel.blelib.pbfactory.FirmwareUpgradeServiceFactory
import com.melnevel.blelib.utils.FitUtil

/**
 *@Description: 蓝牙profile和通信协议一致的设备
 */
open class IGSDevice : IGPDevice() {
    /**
     * Always true for this family; a subclass that cannot use protobuf overrides it to false.
     */
    override val isSupportProtoBuf: Boolean = true
    override val dataReceiveTimeOut: Long = 6000L

    /**
     * A new message is built from the firmware upgrade factory on each call, using the BLE update
     * operate type, and is handed back to the caller as Any.
     */
    override fun getEnterDfuCommand(): Any {
        return FirmwareUpgradeServiceFactory().getMessage(Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_BLE_UPDATE)
    }

    /**
     * Generation 1 data goes to Parser. A FitRuntimeException, for example from a transfer cut off
     * halfway, gives an empty list instead of propagating, while any other exception still
     * propagates.
     */
    override fun parseActivityList(data: ByteArray): List<HistoryActivity> {
        return if (generation == 1) {
            try {
                Parser.parseActivityList(data)
            } catch (e: FitRuntimeException) {
                Log.e("parseActivityList ", "一代设备解析fit失败了 （比如获取到一半 码表断开了）")
                emptyList()
            }
        } else
            CyclingData.cycling_data_msg.parseFrom(data).cyclingDataFileFlagMsgList.map {
                // The file name is formatted from the timestamp minus 28800, but timestamp,
                // calendar and createTime keep the raw value. Size divides fileSize by 1024, so a
                // fileSize of 2048 gives 2.0.
                HistoryActivity(
                    fileName = FitUtil.convertFitTimeToString(
                        it.timestamp - 28800L,
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    timestamp = it.timestamp.toLong(),
                    calendar = DateTime(it.timestamp.toLong()).date,
                    size = it.fileSize.toDouble() / 1024,
                    createTime = it.timestamp.toLong()
                )
            }
    }

    /**
     * Copies each protobuf entry field for field in message order, so an empty list in the message
     * gives an empty result.
     */
    override fun parseWiFiList(data: ByteArray): List<WiFiData> =
        Wifi.wifi_msg.parseFrom(data).wifiDataMsgList.map {
            WiFiData(
                status = it.status,
                ssid = it.ssid,
                openStatus = it.openStatus,
                signal_strength = it.signalStrength
            )
        }

    /**
     * Uses the same one-to-one field copy as the WiFi list, keeping message order.
     */
    override fun parseMapList(data: ByteArray): List<MapData> =
        Map.map_msg.parseFrom(data).mapDataMsgList.map {
            MapData(
                mapId = it.mapId,
                areaId = it.areaId,
                version = it.version,
                url = it.url,
                size = it.size,
                areaType = it.areaType,
                progress = it.progress,
                config = it.config
            )
        }

    override fun parseUserConfig(data: ByteArray): DeviceSettings {
        return if (generation == 1)
            Parser.parseDeviceInformation(data)
        else {
            val userInformation =
                UserConfig.user_config_msg.parseFrom(data).userConfigDataMessage
            DeviceSettings().apply {
                age = userInformation.age
                timezone = userInformation.timeZone
                // Only a sex value of exactly 1 sets gendar to true; 0, 2 or any other value gives
                // false.
                gendar = userInformation.sex == 1
                bikeWeight = userInformation.bikeWeight.toDouble()
                wheelSize = userInformation.wheelDia.toDouble()
                height = userInformation.height.toDouble()
                weight = userInformation.weight.toDouble()
            }
        }
    }

    override fun parseBondingInformation(data: ByteArray): BleData {
        // An empty payload returns a default BleData without attempting to parse.
        if (data.isEmpty()) {
            return BleData()
        }
        // Only the first entry of the message list is read; any later entries are ignored.
        val bleData = Ble.ble_msg.parseFrom(data).bleDataMsgList[0]
        return BleData(
            bleData.status,
            bleData.memberId
        )
    }
}
