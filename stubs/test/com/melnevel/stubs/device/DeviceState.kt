/*
 * Stand-in for a generation-4 bike computer: what the device holds and how it answers each command
 * (part of StandInBikeComputer, the device on Robolectric's Bluetooth shadows). Its state is kept in the
 * project's own protobuf messages (com.melnevel.blelib.bean); reads return it, writes change it.
 */
package com.melnevel.stubs.device

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.MessageLite
import com.google.protobuf.WireFormat
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Ble
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DevVerInfo
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.bean.FileDownload
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.bean.LanguagePack
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralConfig
import com.melnevel.blelib.bean.PeripheralFirmware
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.bean.PeripheralInfo
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.TeamInfo
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.stubs.device.StandInBikeComputer.Answer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import unnamed.MapNew

/** What the device holds. A test reads or changes it as a rider would on the device itself. */
class DeviceState {
    var battery = 80
    var manufacturer = "Melnevel"
    var hardware = "1.0"
    var software = "4.0.0"
    var firmware = "4.0.0"
    var serialNumber = "SN0000630001"

    /** Firmware versions as the version service reports them (BLE in main_boot_ver, MCU in main_app_ver). */
    var version: DevVerInfo.version_msg = DevVerInfo.version_msg.newBuilder().setMainBootVer(400).setMainAppVer(400).setHardwareVer(10).build()

    var status: DevStatus.dev_status_msg = DevStatus.dev_status_msg.newBuilder()
        .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS)
        .setOpType(DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_SEND)
        .setDevCyclingStatusMsg(DevStatus.dev_cycling_status_massage.newBuilder().setDevCyclingStatus(DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE))
        .build()

    /** Who the device is bound to: status 0 no one, 1 the phone connected, 2 another phone. */
    var bond: Ble.ble_data_message = Ble.ble_data_message.newBuilder().setStatus(0).build()

    /** The notifications the device has shown, the latest last (the app's pairing code comes this way). */
    val screen = mutableListOf<Ins.ins_data_message>()
    /** What each of those was: an incoming call or message, a call answered or rejected. */
    val screenKinds = mutableListOf<Ins.INS_OPERATE_TYPE>()

    /** The rides it has recorded, as activity FIT files. */
    val rides = mutableListOf<Ride>()

    /** The routes it holds (id, file type, name, distance, in use or not) and their files, by "id.type". */
    val routes = linkedMapOf<String, Pair<RoutePlan.route_plan_info_message, ByteArray>>()

    /** The workouts it holds (id, file type, name, period) and their FIT files, by id, and the one in use. */
    val workouts = linkedMapOf<Int, Pair<Training.training_list_message, ByteArray>>()
    var workoutInUse: Int? = null

    /** The files the app has sent it whole (firmware …), by file type. */
    val files = mutableMapOf<GeneralFileOperation.file_operation_type, ByteArray>()

    /** How often it restarted to install a received firmware file; true while it waits in its bootloader (DFU mode). */
    var restarts = 0
    var inDfu = false

    /** An accessory's MCU file while it comes in packets. */
    internal val receiving = java.io.ByteArrayOutputStream()

    /** The BLE firmware image its bootloader installed last (Nordic DFU), null before any. */
    var bleImage: ByteArray? = null

    /** The sensors it has saved (connected or not) and the ones it hears but has not saved, by key. */
    val sensors = mutableListOf<Sensor.sensor_data_message>()

    /** Wi-Fi: on or off, the networks it sees (open status 1 open, 0 with a key: the network's key, never listed), the one it joined. */
    var wifiOn = false
    val networks = mutableListOf<Wifi.wifi_data_message>()
    var joinedNetwork: String? = null

    /** Whether and where it uploads its rides over Wi-Fi by itself (status 0 on, 1 off). */
    var wifiUpload: CyclingData.cycling_data_auto_upload_message? = null

    /** The version of its language pack (all languages); a pack received begins with its own (32 bits, little-endian). */
    var languageVersion = 100

    /** An accessory's settings (HR monitor, radar tail light), held per service as its whole message. */
    var accessoryConfig: PeripheralConfig.peripheral_config_message = PeripheralConfig.peripheral_config_message.getDefaultInstance()
    var accessoryHr: PeripheralHr.peripheral_hr_message = PeripheralHr.peripheral_hr_message.getDefaultInstance()

    /** The other riders of the group ride it shows (name, position, status), as the app sent them last. */
    val team = mutableListOf<TeamInfo.team_info_data_msg>()

    /** Its three themes (index, colour as 0xRRGGBB, the one in use) and its dark mode. */
    val themes = (0..2).map {
        Theme.theme_infor_msg.newBuilder().setThemeIndex(it).setThemeColor(0xFF3C1F)
            .setThemeStatus(if (it == 0) Theme.enum_theme_status.THEME_STATUS_USED else Theme.enum_theme_status.THEME_STATUS_UNUSED).build()
    }.toMutableList()
    var darkMode = Theme.enum_theme_dark_mode.THEME_DARK_MODE_DAY

    /** The weather the app sent last (or its reason for sending none), null before any. */
    var weather: Back.back_msg? = null

    /** The ephemeris (AssistNow) files the app wrote, by file name. */
    val ephemeris = linkedMapOf<String, ByteArray>()

    /** The navigation maps it holds, named as their files are: "<country>_<map id>.<extension>". */
    val maps = mutableListOf<MapNew.map_list_message>()

    /** The logs it has written (name and content); each log read hands over the next one. */
    val logs = mutableListOf<Pair<String, ByteArray>>()
    internal var logsRead = 0

    /** The pairing code the device shows, the content of the latest notification. */
    val shownCode: String? get() = screen.lastOrNull()?.content

    /**
     * The settings, one config_msg per configuration service (and per riding mode for a mode's own
     * settings), each holding only that service's fields.
     */
    private val settings = mutableMapOf<String, ByteArray>()

    init {
        write(config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT) {
            Config.UNIT_ITEM.values().forEach {
                addUnitMessage(Config.unit_msg.newBuilder().setUnitItem(it).setUnitType(Config.UNIT_TYPE.enum_UNIT_TYPE_METRIC))
            }
        })
        write(config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE) {
            addModeMessage(Config.mode_msg.newBuilder().setModeIndex(1).setModeName("Road").setInuse(1).setValid(1))
        })
        // the riding mode's alarms, none set yet
        write(config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM) {
            addAlarmMessage(Config.alarm_msg.newBuilder().setAlarmIntervalTime(20))
        })
        write(config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER) {
            userDataMessage = Config.user_data_msg.newBuilder().setSex(1).setAge(30).setHeight(175).build()
        })
    }

    /** What the device holds for a configuration service (of the riding mode in use when none is named). */
    fun read(
        service: Config.CONFIG_SERVICE_TYPE,
        modeIndex: Int? = null,
        operation: Config.CONFIG_OPERATE_TYPE = Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SEND,
    ): Config.config_msg =
        Config.config_msg.parseFrom(settings[key(service, modeIndex)] ?: ByteArray(0)).toBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(service)
            .setConfigOperateType(operation)
            .build()

    /**
     * Takes a configuration write (SET or ADD; DEL removes): an item replaces the one held under the same
     * key (its first field: the unit item, page index, mode index …), others are added; a single value
     * (altitude, alarms, backlight, user data) replaces the one held.
     */
    fun write(message: Config.config_msg, remove: Boolean = false) {
        val service = message.configSeviceType
        val modeIndex = message.modeMessageList.firstOrNull()?.modeIndex?.takeIf { service in MODE_SETTINGS }
        val key = key(service, modeIndex)
        val incoming = fields(message.toByteArray()).filter { (number, _, _) ->
            number > 3 && (number != MODE_FIELD || service == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE)
        }
        val replaced = incoming.map { it.first to it.second }.toSet()
        val kept = fields(settings[key] ?: ByteArray(0)).filter { (it.first to it.second) !in replaced }
        settings[key] = (kept + if (remove) emptyList() else incoming).fold(ByteArray(0)) { all, field -> all + field.third }
    }

    private fun config(service: Config.CONFIG_SERVICE_TYPE, fill: Config.config_msg.Builder.() -> Unit) =
        Config.config_msg.newBuilder().setConfigSeviceType(service).apply(fill).build()

    private fun key(service: Config.CONFIG_SERVICE_TYPE, modeIndex: Int?): String =
        if (service in MODE_SETTINGS) "$service@${modeIndex ?: modeInUse}" else service.name

    private val modeInUse: Int
        get() = read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE).modeMessageList.firstOrNull { it.inuse == 1 }?.modeIndex ?: 0

    /** A message's fields as they stand on the wire: field number, the key of the item, the encoded field. */
    private fun fields(bytes: ByteArray): List<Triple<Int, String, ByteArray>> {
        val input = CodedInputStream.newInstance(bytes)
        val fields = mutableListOf<Triple<Int, String, ByteArray>>()
        while (true) {
            val start = input.totalBytesRead
            val tag = input.readTag()
            if (tag == 0) return fields
            val number = WireFormat.getTagFieldNumber(tag)
            val item = if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) input.readBytes() else null.also { input.skipField(tag) }
            val key = if (number in SINGLE_FIELDS || item == null) "" else firstField(item)
            fields += Triple(number, key, bytes.copyOfRange(start, input.totalBytesRead))
        }
    }

    private fun firstField(item: ByteString): String {
        val input = item.newCodedInput()
        val tag = input.readTag()
        return when {
            WireFormat.getTagFieldNumber(tag) != 1 -> ""
            WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT -> input.readRawVarint64().toString()
            WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED -> input.readBytes().toStringUtf8()
            else -> ""
        }
    }

    private companion object {
        /** config_msg's single values: altitude, alarms, backlight, page status, user data. */
        val SINGLE_FIELDS = setOf(4, 5, 7, 14, 17)
        const val MODE_FIELD = 12
        /** The settings each riding mode has of its own. */
        val MODE_SETTINGS = setOf(
            Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE, Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM,
            Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO, Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LAP,
        )
    }
}

/** Answers a command by its service and operation; null where the device answers nothing. */
internal class Dispatcher(private val state: DeviceState) {

    fun answer(header: TransmitCompleteCommand, payload: ByteArray): Answer? =
        when (Common.service_type_index.forNumber(header.mainService.toInt())) {
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG -> config(Config.config_msg.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS ->
                Answer.Message(DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_SEND.number, state.status)
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_VER_INFO -> Answer.Message(
                DevVerInfo.OPERATE_TYPE.enum_OPERATE_TYPE_SEND.number,
                DevVerInfo.dev_ver_info_msg.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_VER_INFO)
                    .setOperateType(DevVerInfo.OPERATE_TYPE.enum_OPERATE_TYPE_SEND).setVersionMessage(state.version).build()
            )
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_BLE -> bond(Ble.ble_msg.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_FACTORY -> factory(header, Factory.factory_msg.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA -> rides(CyclingData.cycling_data_msg.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN -> routes(RoutePlan.route_plan_data_msg.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING -> workouts(Training.training_message.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION -> file(payload)
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE -> firmware(Firmware.firmware_msg.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR -> sensors(Sensor.sensor_message.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI -> wifi(Wifi.wifi_msg.parseFrom(payload))
            null -> accessory(header, payload)
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE -> Answer.Reply(
                LanguagePack.language_pack_msg.parseFrom(payload).toBuilder()
                    .addLanguagePackInfoMessage(LanguagePack.language_pack_info_msg.newBuilder().setLanguageType(Config.LANGUAGE_TYPE.enum_LANGUAGE_TYPE_ALL).setLanguageVersin(state.languageVersion))
                    .build(),
                LanguagePack.LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_GET_LIST.number.toByte()
            )
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK -> back(Back.back_msg.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_TEAM_INFO -> DONE.also {
                state.team.clear()
                state.team += TeamInfo.team_info_msg.parseFrom(payload).teamInfoDataMessageList
            }
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_LOG -> log(Log.log_msg.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW -> maps(MapNew.map_new_msg.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME -> theme(Theme.theme_message.parseFrom(payload))
            Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS -> {
                Ins.ins_msg.parseFrom(payload).takeIf { it.hasInsDataMsg() }?.let { state.screen += it.insDataMsg; state.screenKinds += it.insOperateType }
                DONE
            }
            else -> Answer.Status(UNSUPPORTED)
        }

    private fun config(message: Config.config_msg): Answer = when (message.configOperateType) {
        Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET, Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET_MODULE_INFO -> {
            // units and bikes come back as SEND, every other read under the operation asked
            val operation = if (message.configSeviceType in SENT_READS) Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SEND else message.configOperateType
            Answer.Message(operation.number, state.read(message.configSeviceType, message.modeMessageList.firstOrNull()?.modeIndex, operation))
        }
        Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET, Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_ADD -> DONE.also { state.write(modes(message)) }
        Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_DEL -> DONE.also { state.write(message, remove = true) }
        else -> Answer.Status(UNSUPPORTED)
    }

    /**
     * Riding modes written: an added one takes the first free slot after the built-in ones (0-3), and one put in
     * use takes the one in use before out of use.
     */
    private fun modes(message: Config.config_msg): Config.config_msg {
        if (message.configSeviceType != Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE) return message
        val held = state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE).modeMessageList
        val free = generateSequence(4) { it + 1 }.filter { index -> held.none { it.modeIndex == index } }.iterator()
        val written = message.modeMessageList.map {
            if (message.configOperateType == Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_ADD) it.toBuilder().setModeIndex(free.next()).build() else it
        }
        val outOfUse = held.filter { it.inuse == 1 && written.any { mode -> mode.inuse == 1 && mode.modeIndex != it.modeIndex } }.map { it.toBuilder().setInuse(0).build() }
        return message.toBuilder().clearModeMessage().addAllModeMessage(outOfUse + written).build()
    }

    /** The rides: how many, their list (a range of it), one ride's FIT file, deleting. */
    private fun rides(message: CyclingData.cycling_data_msg): Answer {
        val asked = message.cyclingDataFileFlagMsgList.map { it.timestamp.toLong() }.toSet()
        val flags = state.rides.map { CyclingData.cycling_data_file_flag_message.newBuilder().setTimestamp(it.localTimestamp.toInt()).setFileSize(it.fit.size).build() }
        fun reply(operation: CyclingData.CYCLING_DATA_OPERATE_TYPE, fill: CyclingData.cycling_data_msg.Builder.() -> Unit) = Answer.Message(
            operation.number,
            CyclingData.cycling_data_msg.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA).setCyclingDataOperateType(operation).apply(fill).build()
        )
        return when (message.cyclingDataOperateType) {
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET -> reply(message.cyclingDataOperateType) {
                listMsg = Common.file_list_get_message.newBuilder().setFileNum(flags.size).setFileListSupportNumMax(LIST_PAGE).build()
            }
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET -> reply(CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND) {
                val range = if (message.hasListMsg()) message.listMsg.fileIndexStart..message.listMsg.fileIndexEnd else flags.indices
                addAllCyclingDataFileFlagMsg(flags.filterIndexed { index, _ -> index in range })
            }
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET -> {
                val ride = state.rides.firstOrNull { it.localTimestamp in asked } ?: return Answer.Status(DATA_ERROR)
                Answer.File(
                    CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND.number,
                    FileDownload.file_download.newBuilder().setFileSize(ride.fit.size).setFileId(ride.localTimestamp.toInt()).setFileName("${ride.localTimestamp}.fit").build(),
                    ride.fit
                )
            }
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL -> DONE.also { state.rides.removeAll { it.localTimestamp in asked } }
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL -> DONE.also { state.rides.clear() }
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD -> DONE.also { state.wifiUpload = message.cyclingDataAutoUploadMsg }
            else -> DONE
        }
    }

    /** The routes: how many, their list, a route file received, the route in use, renaming, deleting. */
    private fun routes(message: RoutePlan.route_plan_data_msg): Answer {
        val named = message.routePlanInfoMsgList.map { "${it.id}.${it.fileType}" to it }
        fun reply(operation: RoutePlan.ROUTE_PLAN_OPERATE_TYPE, fill: RoutePlan.route_plan_data_msg.Builder.() -> Unit) = Answer.Message(
            operation.number,
            RoutePlan.route_plan_data_msg.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN).setRoutePlanOperateType(operation).apply(fill).build()
        )
        fun held(update: (String, RoutePlan.route_plan_info_message) -> Unit): Answer =
            if (named.any { it.first !in state.routes }) Answer.Status(ROUTE_MISSING) else DONE.also { named.forEach { (key, info) -> update(key, info) } }
        return when (message.routePlanOperateType) {
            RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET -> reply(message.routePlanOperateType) {
                routeListGetMsg = Common.file_list_get_message.newBuilder().setFileNum(state.routes.size).setFileListSupportNumMax(LIST_PAGE).build()
            }
            RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET -> reply(RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND) {
                val range = if (message.hasRouteListGetMsg()) message.routeListGetMsg.fileIndexStart..message.routeListGetMsg.fileIndexEnd else state.routes.values.indices
                addAllRoutePlanInfoMsg(state.routes.values.map { it.first }.filterIndexed { index, _ -> index in range })
            }
            // a route file is taken as the general file operation's "added"
            RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND -> {
                named.forEach { (key, info) ->
                    state.routes[key] = info.toBuilder().setStatus(RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_UNUSED_STATUS).build() to message.fileContent.toByteArray()
                }
                Answer.Status(0, Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number, Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number)
            }
            RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE -> held { key, _ ->
                state.routes.replaceAll { other, (info, file) ->
                    info.toBuilder().setStatus(if (other == key) RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS else RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_UNUSED_STATUS).build() to file
                }
            }
            RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_RENAME -> held { key, info ->
                state.routes[key] = state.routes.getValue(key).let { (held, file) -> held.toBuilder().setName(info.name).build() to file }
            }
            RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL, RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL ->
                held { key, _ -> state.routes.remove(key) }
            else -> Answer.Status(UNSUPPORTED)
        }
    }

    /** The sensors: their list, connecting one (it is saved and connected), its settings (only those sent change), forgetting it. */
    private fun sensors(message: Sensor.sensor_message): Answer {
        val asked = message.sensorDataMsgList.associateBy { it.sensorKey }
        fun update(change: (Sensor.sensor_data_message) -> Sensor.sensor_data_message?) {
            val updated = state.sensors.mapNotNull { if (it.sensorKey in asked) change(it) else it }
            state.sensors.clear()
            state.sensors += updated
        }
        return when (message.sensorOperateType) {
            Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_GET -> Answer.Message(
                Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SEND.number,
                Sensor.sensor_message.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR)
                    .setSensorOperateType(Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SEND).addAllSensorDataMsg(state.sensors).build()
            )
            Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_CONNECT ->
                DONE.also { update { it.toBuilder().setSensorStatusType(Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED).build() } }
            Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SET ->
                DONE.also { update { it.toBuilder().mergeFrom(asked.getValue(it.sensorKey)).build() } }
            Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_DEL -> DONE.also { update { null } }
            else -> DONE
        }
    }

    /**
     * Wi-Fi: switching it, the networks it sees while on (their keys left out), joining one, answered with the join's status:
     * connected, the network's key needed or wrong, or timed out for a network it does not see.
     */
    private fun wifi(message: Wifi.wifi_msg): Answer {
        val asked = message.wifiDataMsgList.firstOrNull()
        fun reply(operation: Wifi.WIFI_OPERATE_TYPE, fill: Wifi.wifi_msg.Builder.() -> Unit) = Answer.Message(
            operation.number,
            Wifi.wifi_msg.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI).setWifiOperateType(operation).apply(fill).build()
        )
        return when (message.wifiOperateType) {
            Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL -> DONE.also { state.wifiOn = asked?.status == 1 }
            Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_STATUS_GET -> reply(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_STATUS_SEND) {
                addWifiDataMsg(Wifi.wifi_data_message.newBuilder().setStatus(if (state.wifiOn) 1 else 0))
            }
            Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_LIST_GET ->
                if (!state.wifiOn) Answer.Status(DATA_ERROR)
                else reply(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_LIST_SEND) { addAllWifiDataMsg(state.networks.map { it.toBuilder().clearKey().build() }) }
            Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID -> {
                val network = state.networks.firstOrNull { it.ssid == asked?.ssid }
                when {
                    !state.wifiOn -> Answer.Status(DATA_ERROR)
                    network == null -> Answer.Status(WIFI_TIMED_OUT)
                    network.openStatus == 0 && asked?.key.isNullOrEmpty() -> Answer.Status(WIFI_ENTER_PASSWORD)
                    network.openStatus == 0 && asked?.key != network.key -> Answer.Status(WIFI_WRONG_PASSWORD)
                    else -> Answer.Status(WIFI_CONNECTED).also { state.joinedNetwork = network.ssid }
                }
            }
            else -> Answer.Status(UNSUPPORTED)
        }
    }

    /** The environment the phone sends: weather (kept, answered under the request's header), ephemeris files (taken as a file "added"). */
    private fun back(message: Back.back_msg): Answer = when (message.backServiceType) {
        Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER -> DONE.also { state.weather = message }
        Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_EPHEMERIS -> {
            state.ephemeris[message.ephemerisDataMsg.fileName] = message.ephemerisDataMsg.contents.toByteArray()
            Answer.Status(0, Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number, Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number)
        }
        else -> Answer.Status(UNSUPPORTED)
    }

    /** The navigation maps: how many, their list (a range of it), deleting. */
    private fun maps(message: MapNew.map_new_msg): Answer {
        fun reply(fill: MapNew.map_new_msg.Builder.() -> Unit) = Answer.Message(
            message.mapOpType.number,
            MapNew.map_new_msg.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW).setMapOpType(message.mapOpType).apply(fill).build()
        )
        return when (message.mapOpType) {
            MapNew.map_op_type.MAP_OP_LIST_NUM_GET -> reply {
                mapListGetMsg = Common.file_list_get_message.newBuilder().setFileNum(state.maps.size).setFileListSupportNumMax(LIST_PAGE).build()
            }
            MapNew.map_op_type.MAP_OP_LIST_GET -> reply {
                val range = if (message.hasMapListGetMsg()) message.mapListGetMsg.fileIndexStart..message.mapListGetMsg.fileIndexEnd else state.maps.indices
                addAllMapListMsg(state.maps.filterIndexed { index, _ -> index in range })
            }
            MapNew.map_op_type.MAP_OP_DELETE -> DONE.also {
                state.maps.removeAll { held -> message.mapListMsgList.any { it.mapCountryName == held.mapCountryName && it.mapId == held.mapId } }
            }
            else -> Answer.Status(UNSUPPORTED)
        }
    }

    /** The themes: their list with the dark mode, a theme's colour or the dark mode set, a theme of its own put in use. */
    private fun theme(message: Theme.theme_message): Answer = when (message.opCode) {
        Theme.enum_operate.THEME_OP_LIST_GET -> Answer.Message(message.opCode.number, message.toBuilder().addAllThemeInfo(state.themes).setDarkMode(state.darkMode).build())
        Theme.enum_operate.THEME_OP_SET -> DONE.also {
            if (message.hasDarkMode()) state.darkMode = message.darkMode
            message.themeInfoList.forEach { set ->
                state.themes.replaceAll { if (it.themeIndex == set.themeIndex) it.toBuilder().setThemeColor(set.themeColor).build() else it }
            }
        }
        Theme.enum_operate.THEME_OP_USE -> message.themeInfoList.firstOrNull()?.themeIndex.let { index ->
            if (state.themes.none { it.themeIndex == index }) Answer.Status(DATA_ERROR)
            else DONE.also {
                state.themes.replaceAll {
                    it.toBuilder().setThemeStatus(if (it.themeIndex == index) Theme.enum_theme_status.THEME_STATUS_USED else Theme.enum_theme_status.THEME_STATUS_UNUSED).build()
                }
            }
        }
        else -> Answer.Status(UNSUPPORTED)
    }

    /** An accessory's services: its information, its settings read back as held, a setting written merged in, a reset. */
    private fun accessory(header: TransmitCompleteCommand, payload: ByteArray): Answer {
        val get = PeripheralCommon.PERIPHERAL_OPERATE_TYPE.POT_GET
        return when (header.mainService.toInt() and 0xFF) {
            PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_INFO_VALUE -> Answer.Reply(
                PeripheralInfo.peripheral_info_format.parseFrom(payload).toBuilder().setMessage(
                    PeripheralInfo.peripheral_info_message.newBuilder()
                        .setVersion(PeripheralInfo.peripheral_info_data_version.newBuilder().setAppVersion(state.version.mainBootVer).setMcuVersion(state.version.mainAppVer))
                        .setPower(PeripheralInfo.peripheral_info_data_power.newBuilder().setPercent(state.battery))
                ).build()
            )
            PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_FIRMWARE_VALUE -> accessoryFirmware(PeripheralFirmware.peripheral_firmware_format.parseFrom(payload))
            PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_CONFIG_VALUE -> PeripheralConfig.peripheral_config_format.parseFrom(payload).let { asked ->
                when {
                    asked.operateType == get -> Answer.Reply(asked.toBuilder().setMessage(state.accessoryConfig).build())
                    asked.subServiceType == PeripheralConfig.PERIPHERAL_CONFIG_SERVICE.PCS_ALL_CONFIG_RESET -> DONE.also {
                        state.accessoryConfig = PeripheralConfig.peripheral_config_message.getDefaultInstance()
                        state.accessoryHr = PeripheralHr.peripheral_hr_message.getDefaultInstance()
                    }
                    else -> DONE.also { state.accessoryConfig = PeripheralConfig.peripheral_config_message.parseFrom(replaced(state.accessoryConfig, asked.message)) }
                }
            }
            PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_HR_VALUE -> PeripheralHr.peripheral_hr_format.parseFrom(payload).let { asked ->
                if (asked.operateType == get) Answer.Reply(asked.toBuilder().setMessage(state.accessoryHr).build())
                else DONE.also { state.accessoryHr = PeripheralHr.peripheral_hr_message.parseFrom(replaced(state.accessoryHr, asked.message)) }
            }
            else -> Answer.Status(UNSUPPORTED)
        }
    }

    /**
     * An accessory's firmware: restarting into its bootloader, or its MCU file in packets between a start and
     * an end, on which it restarts with the file received (none received: refused).
     */
    private fun accessoryFirmware(message: PeripheralFirmware.peripheral_firmware_format): Answer = when {
        message.subServiceType == PeripheralFirmware.PERIPHERAL_FIRMWARE_SERVICE.PFS_ENTER_DFU -> DONE.also { state.inDfu = true }
        message.subServiceType != PeripheralFirmware.PERIPHERAL_FIRMWARE_SERVICE.PFS_MCU_UPDATE -> Answer.Status(UNSUPPORTED)
        message.subOperateType == PeripheralFirmware.PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_START -> DONE.also { state.receiving.reset() }
        message.subOperateType == PeripheralFirmware.PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_PROCESS -> DONE.also { state.receiving.write(message.message.binPacketData.toByteArray()) }
        message.subOperateType != PeripheralFirmware.PERIPHERAL_FIRMWARE_OPERATE.PFO_MCU_UPDATE_END -> Answer.Status(UNSUPPORTED)
        state.receiving.size() == 0 -> Answer.Status(DATA_ERROR)
        else -> DONE.also {
            state.files[GeneralFileOperation.file_operation_type.enum_FILE_TYPE_FIRMWARE] = state.receiving.toByteArray()
            state.restarts++
        }
    }

    /** The settings held with each setting written replaced whole (a switch turned off included: a merge keeps it on). */
    private fun replaced(held: MessageLite, written: MessageLite): ByteArray {
        fun fields(bytes: ByteArray): List<Pair<Int, ByteArray>> {
            val input = CodedInputStream.newInstance(bytes)
            val fields = mutableListOf<Pair<Int, ByteArray>>()
            while (true) {
                val start = input.totalBytesRead
                val tag = input.readTag().takeIf { it != 0 } ?: return fields
                input.skipField(tag)
                fields += WireFormat.getTagFieldNumber(tag) to bytes.copyOfRange(start, input.totalBytesRead)
            }
        }
        val replacing = fields(written.toByteArray()).map { it.first }.toSet()
        return fields(held.toByteArray()).filter { it.first !in replacing }.fold(ByteArray(0)) { all, field -> all + field.second } + written.toByteArray()
    }

    /** The logs: how many, then the next one; the answer names the sub-operation in its header. */
    private fun log(message: Log.log_msg): Answer {
        val reply = Log.log_msg.newBuilder().setService(Common.service_type_index.enum_SERVICE_TYPE_INDEX_LOG)
            .setOperate(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET).setSubOperate(message.subOperate)
        when (message.subOperate) {
            Log.LOG_SUB_OPERATE_TYPE.enum_LOG_NUMBER_GET -> reply.logNum = state.logs.size
            Log.LOG_SUB_OPERATE_TYPE.enum_LOG_GET -> {
                val (name, content) = state.logs.getOrNull(state.logsRead++ % state.logs.size.coerceAtLeast(1)) ?: return Answer.Status(DATA_ERROR)
                reply.setLogName(name).setContent(ByteString.copyFrom(content))
            }
            else -> return Answer.Status(UNSUPPORTED)
        }
        return Answer.Message(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET.number, reply.build(), message.subOperate.number)
    }

    /** The workouts: how many, their list (a range of it), a workout file received (its details alone change nothing), the workout in use, deleting; answered under the sub-operation. */
    private fun workouts(message: Training.training_message): Answer {
        val data = message.trainingDataMsg
        val sub = message.trainingSubOperateType
        return when (sub) {
            Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM -> Answer.Message(
                message.operateType.number,
                message.toBuilder().clearTrainingDataMsg().setTrainingListGetMsg(Common.file_list_get_message.newBuilder().setFileNum(state.workouts.size).setFileListSupportNumMax(LIST_PAGE)).build(),
                secondOperation = sub.number
            )
            Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST -> Answer.Message(
                message.operateType.number,
                message.toBuilder().clearTrainingDataMsg().addAllTrainingListMsg(state.workouts.values.map { (info, _) ->
                    info.toBuilder().setStatus(if (info.fileId == state.workoutInUse) Training.TRAINING_FILE_STATUS.enum_TRAINING_USED_STATUS else Training.TRAINING_FILE_STATUS.enum_TRAINING_UNUSED_STATUS).build()
                }.filterIndexed { index, _ -> !message.hasTrainingListGetMsg() || index in message.trainingListGetMsg.fileIndexStart..message.trainingListGetMsg.fileIndexEnd }).build(),
                secondOperation = sub.number
            )
            Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE -> Answer.Status(0, secondOperation = sub.number).also {
                if (!data.fileContent.isEmpty) state.workouts[data.fileId] = Training.training_list_message.newBuilder().setFileId(data.fileId).setFileType(data.fileType)
                    .setFileName(data.fileName).setTrainingPeriod(data.trainingPeriod).build() to data.fileContent.toByteArray()
            }
            Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_SET_USE -> Answer.Status(0, secondOperation = sub.number).also { state.workoutInUse = data.fileId }
            Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE ->
                Answer.Status(0, secondOperation = sub.number).also { message.trainingListMsgList.forEach { state.workouts.remove(it.fileId) } }
            else -> Answer.Status(0, secondOperation = sub.number)
        }
    }

    /** Bonding: the device takes a bond request only while it is bound to no one. */
    private fun bond(message: Ble.ble_msg): Answer = when (message.bleOperateType) {
        Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_INFO -> Answer.Message(
            message.bleOperateType.number,
            Ble.ble_msg.newBuilder().setBleOperateType(message.bleOperateType).addBleDataMsg(state.bond).build()
        )
        Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_REQ ->
            if (state.bond.status != 0) Answer.Status(IS_BEING_USED)
            else DONE.also { state.bond = state.bond.toBuilder().setStatus(1).build() }
        Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_CONNECT_STATUS -> DONE.also { message.bleDataMsgList.firstOrNull()?.let { state.bond = it } }
        Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_UNBOND -> DONE.also { state.bond = Ble.ble_data_message.newBuilder().setStatus(0).build() }
        else -> Answer.Status(UNSUPPORTED)
    }

    /**
     * A file sent whole: 4-byte size of its description (little-endian), the description (general_file_operation), the
     * file. Navigation maps are listed (a newer version of a map replaces the one of the same area); other files are kept by type,
     * a language pack's version reported from then on.
     */
    private fun file(payload: ByteArray): Answer {
        val size = ByteBuffer.wrap(payload, 0, 4).order(ByteOrder.LITTLE_ENDIAN).int
        val info = GeneralFileOperation.general_file_operation.parseFrom(payload.copyOfRange(4, 4 + size))
        val file = payload.copyOfRange(4 + size, payload.size)
        if (file.size != info.fileSize) return Answer.Status(DATA_ERROR)
        if (info.fileType != GeneralFileOperation.file_operation_type.enum_FILE_TYPE_MAP) {
            state.files[info.fileType] = file
            if (info.fileType == GeneralFileOperation.file_operation_type.enum_FILE_TYPE_LANGUAGE) state.languageVersion = ByteBuffer.wrap(file, 0, 4).order(ByteOrder.LITTLE_ENDIAN).int
            return DONE
        }
        val country = info.fileName.substringBeforeLast('_')
        val id = info.fileName.substringAfterLast('_').toIntOrNull() ?: return Answer.Status(DATA_ERROR)
        state.maps.removeAll { it.mapCountryName == country && it.mapId % 10000 == id % 10000 }
        state.maps += MapNew.map_list_message.newBuilder().setMapCountryName(country).setMapId(id).build()
        return DONE
    }

    /** Installing firmware: restarting with the MCU file received, or into the bootloader for a BLE update; not on a low battery. */
    private fun firmware(message: Firmware.firmware_msg): Answer = when {
        state.battery <= LOW_BATTERY -> Answer.Status(LOW_POWER)
        message.firmwareOperateType == Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE ->
            if (state.files[GeneralFileOperation.file_operation_type.enum_FILE_TYPE_FIRMWARE] == null) Answer.Status(DATA_ERROR)
            else DONE.also { state.restarts++ }
        message.firmwareOperateType == Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_BLE_UPDATE -> DONE.also { state.inDfu = true }
        else -> Answer.Status(UNSUPPORTED)
    }

    private fun factory(header: TransmitCompleteCommand, message: Factory.factory_msg): Answer = when (message.factoryOperateType) {
        Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_BATTARY_GET -> Answer.Message(
            header.mainOperation.toInt(),
            message.toBuilder().setBattaryMsg(Factory.battary_message.newBuilder().setPowerPercent(state.battery)).build()
        )
        Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SN_SEND -> Answer.Message(
            header.mainOperation.toInt(),
            message.toBuilder().clearFactorySnMsg().addFactorySnMsg(Factory.factory_sn_message.newBuilder().setSn(state.serialNumber)).build()
        )
        Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SN_SET -> DONE.also { message.factorySnMsgList.firstOrNull()?.let { state.serialNumber = it.sn } }
        else -> Answer.Status(UNSUPPORTED)
    }

    private companion object {
        val DONE = Answer.Status(0)
        val SENT_READS = setOf(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT, Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE)
        /** Rides listed at a time. */
        const val LIST_PAGE = 20
        /** DeviceReturnStatus.DataError, IsBeingUsed, UnsupportedCommand */
        const val DATA_ERROR = 1
        /** DeviceReturnStatus.NavigationRouteDoesNotExist */
        const val ROUTE_MISSING = 0x42
        const val IS_BEING_USED = 5
        /** The device's low-power status, below this battery level. */
        const val LOW_POWER = 3
        const val LOW_BATTERY = 20
        const val UNSUPPORTED = 6
        /** DeviceReturnStatus.WifiConnectionSucceeded, WifiWrongPassword, WifiConnectionTimedOut, WifiPleaseEnterPassword */
        const val WIFI_CONNECTED = 0x10
        const val WIFI_WRONG_PASSWORD = 0x11
        const val WIFI_TIMED_OUT = 0x12
        const val WIFI_ENTER_PASSWORD = 0x14
    }
}
