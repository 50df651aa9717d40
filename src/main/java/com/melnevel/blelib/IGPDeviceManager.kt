/*
 * Sends commands to a cycling device over BLE and routes what the device sends back, both replies
 * and requests it makes by itself. The builder methods turn pbfactory messages or raw FIT commands
 * into BaseCommand objects. Each command is given this manager, a queue and a channel number, and
 * sendAfterRequestMtu writes a command's bytes, split into packets. Notifications on channels 1, 2
 * and 4 go to the command at the head of its queue through storeData and checkIsFinish. When
 * firstQueue is empty, channel 1 and 2 bytes collect in deviceRequestData and handleDeviceRequest
 * hands them to the listener lambdas. igpDeviceType should be set before commands are built,
 * because packet layout, timeouts, parsing and the generation-1 branches all read it.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.SyncActivityBean
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Ble
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DevVerInfo
import com.melnevel.blelib.bean.DeleteRouteBean
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.Factory
import com.melnevel.blelib.bean.FirmwareData
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.GeneralFileOperation
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.bean.LanguagePack
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.bean.PeripheralRadar
import com.melnevel.blelib.bean.RouteBook
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.SendRoutePlanFileBean
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.bean.TeamInformationBean
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.UserPhone
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.blelib.bean.WiFiData
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.bean.WorkoutFileData
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.manager.BatteryManager
import com.melnevel.blelib.manager.CSCManager
import com.melnevel.blelib.manager.HRSManager
import com.melnevel.blelib.pbfactory.AlertNotificationServiceFactory
import com.melnevel.blelib.pbfactory.CommonHead20Bytes
import com.melnevel.blelib.pbfactory.ComputerConfigureServiceFactory
import com.melnevel.blelib.pbfactory.CyclingDataServiceFactory
import com.melnevel.blelib.pbfactory.DeviceStatusServiceFactory
import com.melnevel.blelib.pbfactory.DeviceVersionInfoServiceFactory
import com.melnevel.blelib.pbfactory.EnvironmentInformationServiceFactory
import com.melnevel.blelib.pbfactory.FirmwareUpgradeServiceFactory
import com.melnevel.blelib.pbfactory.LanguagePackServiceFactory
import com.melnevel.blelib.pbfactory.LogServiceFactory
import com.melnevel.blelib.pbfactory.ManufacturerServiceFactory
import com.melnevel.blelib.pbfactory.MapManagementServiceFactory
import com.melnevel.blelib.pbfactory.PairBondServiceFactory
import com.melnevel.blelib.pbfactory.RoutePlanServiceFactory
import com.melnevel.blelib.pbfactory.SensorConnectionServiceFactory
import com.melnevel.blelib.pbfactory.TeamInformationServiceFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.pbfactory.WiFiSettingServiceFactory
import com.melnevel.blelib.pbfactory.WorkoutServiceFactory
import com.melnevel.blelib.utils.Command
import com.melnevel.blelib.utils.ErrorCode
import com.melnevel.blelib.utils.ReceivedDeviceDataCommand
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.blelib.utils.TimeoutTimer
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.dfu.DfuProgressListener
import unnamed.MapNew

/**
 * The device API: one instance talks to one connected device over the manager chain's four UART
 * channels and the standard services.
 *
 * Every command is a [BaseCommand] built here from a pbfactory message and the matching pieces
 * (a `*Matcher`/`*Filter`/`*Predicate` decides which reply ends it, a `*Parser`/`*StatusReader`
 * turns the reply into its result). Commands run one at a time per queue: [firstQueue] for the
 * UART channels 1 and 2 (protobuf payload on channel 1, its 20-byte confirm header on channel 2;
 * generation 4 sends header and payload together on channel 1), [fourthQueue] for channel 4.
 * Channel 3 carries what the device sends by itself (radar data).
 */
class IGPDeviceManager(context: Context) : CSCManager<IGPBleManagerCallback>(context) {

    /** The kind of device connected: generation, timeouts, packet size and reply parsing. */
    var igpDeviceType: IGPDevice? = null

    /**
     * Commands for UART channels 1 to 3. The head of the queue is the running command: channel 1
     * packets and channel 2 headers are given to peek(), so only the head can take a reply.
     */
    val firstQueue = ConcurrentLinkedQueue<BaseCommand<*>>()
    /**
     * Commands built for channel 4. Channel 4 notifications are stored into this queue's head, and
     * packets that arrive while it is empty are dropped.
     */
    val fourthQueue = ConcurrentLinkedQueue<BaseCommand<*>>()

    /** Reassembles what the device sends by itself on channel 3. */
    val channel3ReceivedDeviceDataCommand: ReceivedDeviceDataCommand by lazy(ChannelThreeReceivedDeviceDataFactory)

    /** Device requests (weather, ephemeris, status) arrive with no command waiting: their payload is kept here. */
    private val deviceRequestData = ByteArrayOutputStream()

    /**
     * Makes sendAfterRequestMtu ask for the MTU once per connection. It is cleared again when the
     * services are invalidated, so the next connection asks again.
     */
    private var mtuRequested = false

    // <editor-fold desc="listeners">
    private var deviceStatusListener: DeviceStatusListener? = null
    /**
     * The listener type is deprecated, hence the suppression. onProgressChange gets the tag of
     * each command before it is written, together with allTask, and onProgressClear runs after
     * either clear method.
     */
    @Suppress("DEPRECATION")
    var igpDeviceProgressListener: IGPDeviceProgressListener? = null
    /**
     * Called with the mapped riding state whenever a device status request carries a cycling
     * status message, next to mReceivedCallback.onCyclingStatusChange.
     */
    var onCyclingStatusChange: ((CyclingStatus) -> Unit)? = null
    /**
     * Called when a device request's main service is BACK and its second service is WEATHER. Only
     * the header is read, so the payload of that request is ignored.
     */
    private var onNeedWeather: (() -> Unit)? = null
    private var onNeedEphemeris: (() -> Unit)? = null
    /**
     * Called on a CONFIG request whose second service is USER; the payload is not parsed, so the
     * app has to read the user data itself.
     */
    private var onDeviceUserInformationChange: (() -> Unit)? = null
    /**
     * Gets the sport mode parsed from a PST_HR request's payload.
     */
    private var onHrSportModeChange: ((PeripheralHr.peripheral_hr_data_sport_mode?) -> Unit)? = null
    /**
     * Called from readActivityFitFile's statistics check with the device, the activity's local
     * time and the first ActivityReadErrorStatistics value.
     */
    private var onReadActivityFileErrorStatistics: ((BluetoothDevice, Long, ErrorCode.ActivityReadErrorStatistics) -> Unit)? = null
    /**
     * Gets the power of the first sensor in a power calibration request, or null when that request
     * lists no sensor.
     */
    private var onSensorPowerCalibrationValue: ((Int?) -> Unit)? = null
    /**
     * Set only by updateFirmware, so each call replaces the progress callback of the one before
     * it. Firmware requests from the device invoke it with their process value.
     */
    private var onFirmwareUpdateProgress: ((BluetoothDevice?, Int) -> Unit)? = null
    var onReceivedRadarDetectionData: ((PeripheralRadar.peripheral_radar_format?) -> Unit)? = null
    var onReceivedRadarAccelerometer: ((PeripheralRadar.peripheral_radar_format?) -> Unit)? = null
    /**
     * Plain list: adding the same listener twice keeps two entries, and remove takes out only the
     * first.
     */
    private val dfuProgressListeners = mutableListOf<DfuProgressListener>()

    /**
     * Passing null stops status requests from reaching a listener; the cycling status callbacks
     * still run.
     */
    @Suppress("DEPRECATION")
    fun setDeviceStatusListener(listener: DeviceStatusListener?) {
        deviceStatusListener = listener
    }

    fun setOnNeedWeather(listener: () -> Unit) {
        onNeedWeather = listener
    }

    fun setOnNeedEphemeris(listener: () -> Unit) {
        onNeedEphemeris = listener
    }

    fun setOnDeviceUserInformationChange(listener: () -> Unit) {
        onDeviceUserInformationChange = listener
    }

    fun setOnHrSportModeChange(listener: (PeripheralHr.peripheral_hr_data_sport_mode?) -> Unit) {
        onHrSportModeChange = listener
    }

    fun setOnReadActivityFileErrorStatistics(listener: (BluetoothDevice, Long, ErrorCode.ActivityReadErrorStatistics) -> Unit) {
        onReadActivityFileErrorStatistics = listener
    }

    fun setOnSensorPowerCalibrationValue(listener: (Int?) -> Unit) {
        onSensorPowerCalibrationValue = listener
    }

    /**
     * The public var already gives Java a setOnReceivedRadarDetectionData(Function1) setter, so
     * this function needs another JVM name to avoid a clashing signature.
     */
    @JvmName("listenReceivedRadarDetectionData")
    fun setOnReceivedRadarDetectionData(listener: (PeripheralRadar.peripheral_radar_format?) -> Unit) {
        onReceivedRadarDetectionData = listener
    }

    fun registerProgressListener(listener: DfuProgressListener) {
        dfuProgressListeners.add(listener)
    }

    fun unregisterProgressListener(listener: DfuProgressListener) {
        dfuProgressListeners.remove(listener)
    }

    /**
     * Java callers see this as listenBattery. The battery notifications and readBattery pass data
     * to the callback set here.
     */
    @JvmName("listenBattery")
    fun setBatteryCallback(callback: BatteryManager.BatteryCallback?) {
        batteryCallback = callback
    }

    @JvmName("listenHeartRate")
    fun setHrCallBack(callback: HRSManager.HRCallback?) {
        hrCallBack = callback
    }

    /**
     * Java callers see this as changeWheelSize. The value is kept in the superclass's wheelSize.
     */
    @JvmName("changeWheelSize")
    fun setWheelSize(size: Float) {
        wheelSize = size
    }
    // </editor-fold>

    // <editor-fold desc="connection and channels">
    /** Connects again to the device last connected. */
    fun connect() {
        // Nothing happens when no device was connected before. The Nordic request tries up to 3
        // times, 200 ms apart, as a direct connection rather than auto-connect.
        bluetoothDevice?.let { connect(it).retry(3, 200).useAutoConnect(false).enqueue() }
    }

    /** Whether every UART channel the device offers can be written and notifies. */
    val isAllDataChannelReady: Boolean
        get() = isReady && (mRxCharacteristic != null || mControlRxCharacteristic != null)

    /**
     * Supplies the callback whose initialize sets up every channel listener after service
     * discovery.
     */
    override fun getGattCallback(): BleManagerGattCallback = IGPDeviceManagerGattCallback()

    /**
     * Adds MTU negotiation and the four UART channels to the standard services that
     * CSCManagerGattCallback handles.
     */
    private inner class IGPDeviceManagerGattCallback : CSCManagerGattCallback() {
        override fun initialize() {
            // Asked here and again before the first write (sendAfterRequestMtu), so larger packets
            // are possible once the link accepts 247.
            requestMtu(MTU).enqueue()
            // Channel 1 notifications carry reply payloads, and on generation 4 the header as
            // well.
            listen(mTxCharacteristic) { device, data -> onDataTxReceived(device, data, mTxCharacteristic) }
            // Channel 2 notifications carry the 20-byte confirm headers that end a reply or
            // announce a device request.
            listen(mControlTxCharacteristic) { device, data -> onControlTxReceived(device, data, mControlTxCharacteristic!!) }
            // Channel 3 data is handled on the main thread in its own coroutine, so the radar
            // callbacks run on the UI thread and never inside the BLE callback.
            listen(mThirdTxCharacteristic) { _, data -> GlobalScope.launch(Dispatchers.Main) { handleChannel3Data(this@IGPDeviceManager, data) } }
            // Channel 4 packets go straight to the running channel 4 command. The 20-byte header
            // handling of channels 1 and 2 does not apply here.
            listen(mFourthTxCharacteristic) { _, data -> data.value?.let { fourthQueue.peek()?.storeData(it) } }
            listen(mHeartRateCharacteristic) { device, data -> onHeartDataReceived(device, data) }
            listen(mCSCMeasurementCharacteristic) { device, data -> onCSCDataReceived(device, data) }
            // Battery level notifications reach the battery callback and mReceivedCallback. The
            // voltage is derived by the device type, and it is 0 when no type is known.
            listen(mBatteryLevelCharacteristic) { device, data ->
                batteryCallback?.onBatteryDataReceived(device, data)
                mReceivedCallback?.onBatteryOnVoltReceived(device, igpDeviceType?.readBatteryOnVolt(data) ?: 0)
            }
            // Reports that the data channel is available, which onDataChannelEnable only logs.
            mTxCharacteristic?.let { onDataChannelEnable(bluetoothDevice, it) }
            // Tells the app which write channels exist.
            bluetoothDevice?.let { onControlChannelEnabled(it) }
        }

        // Characteristics the device lacks are skipped, so a device with fewer channels still
        // completes initialization. The callback is set before notifications are enabled, so no
        // packet arrives without a handler.
        private fun listen(characteristic: BluetoothGattCharacteristic?, onData: (BluetoothDevice, Data) -> Unit) {
            if (characteristic == null) return
            setNotificationCallback(characteristic).with { device, data -> onData(device, data) }
            enableNotifications(characteristic).enqueue()
        }

        override fun onServicesInvalidated() {
            // Cleared before the superclass drops its characteristics, so a reconnect requests the
            // MTU again.
            mtuRequested = false
            super.onServicesInvalidated()
        }
    }

    override fun onDataChannelEnable(device: BluetoothDevice?, tx: BluetoothGattCharacteristic?) {
        // Only logs whether the TX characteristic exists.
        log("sdk初始化 ", "数据通道可用 ${tx != null}")
    }

    override fun onControlChannelEnabled(device: BluetoothDevice) {
        // The two flags say whether the channel 1 write characteristic and the channel 2 write
        // characteristic were found.
        mReceivedCallback?.onChannelEnable(device, mRxCharacteristic != null, mControlRxCharacteristic != null)
    }

    /**
     * Channel 1: a reply's payload (generation 4: header and payload) goes to the command waiting;
     * with none waiting it is a device request's payload.
     */
    override fun onDataTxReceived(device: BluetoothDevice?, data: Data?, tx: BluetoothGattCharacteristic?) {
        // A notification with no value is ignored. Every packet is passed to the app's UART
        // callback before it is routed.
        val bytes = data?.value ?: return
        if (device != null) mReceivedCallback?.onUARTDataReceived(device, data)
        // The head command takes the packet even when the packet belongs to a device request that
        // arrived during a command.
        val head = firstQueue.peek()
        if (head != null) {
            head.storeData(bytes)
        } else {
            // With no command waiting, packets pile up in deviceRequestData. On generation 2 and 3
            // the channel 2 header later hands them to handleDeviceRequest. On generation 4 each
            // new packet triggers a check for a complete header plus payload.
            deviceRequestData.write(bytes)
            if (igpDeviceType?.generation == 4) takeDeviceRequest(deviceRequestData.toByteArray(), true)
        }
    }

    /**
     * Channel 2 (generation 2 and 3): the 20-byte confirm header that ends a reply. It is also
     * checked as a device request, which arrives the same way.
     */
    override fun onControlTxReceived(device: BluetoothDevice, data: Data, characteristic: BluetoothGattCharacteristic) {
        // Headers with no value are ignored.
        val header = data.value ?: return
        val head = firstQueue.peek()
        if (head != null) {
            // The running command decides whether this header ends its reply. The request buffer
            // is left untouched on this path.
            head.checkIsFinish(device, header)
        } else {
            // The payload collected on channel 1 since the last header is paired with this header.
            // The reset makes the next request start from an empty buffer.
            handleDeviceRequest(header, deviceRequestData.toByteArray())
            deviceRequestData.reset()
        }
    }

    /** Generation 4 requests carry their header in front of the payload. */
    private fun takeDeviceRequest(bytes: ByteArray, inline: Boolean) {
        // Returns until the buffer holds a full header and the payload length the header
        // announces. Example: a header announcing 30 bytes needs 50 buffered bytes. At 40 the
        // method returns and waits for the next packet; at 50 the buffer is reset and the 30 bytes
        // after the header are handled.
        if (!inline || bytes.size < HEADER_SIZE) return
        val header = StringUtils.subBytes(bytes, 0, HEADER_SIZE)
        // The payload length is read from the header by TransmitCompleteCommand.
        val size = TransmitCompleteCommand(header).dataSize
        if (bytes.size < HEADER_SIZE + size) return
        // Reset before dispatch, so a listener that starts a new exchange does not see old bytes.
        deviceRequestData.reset()
        handleDeviceRequest(header, StringUtils.subBytes(bytes, HEADER_SIZE, size))
    }

    /** What the device asks for or tells by itself. */
    private fun handleDeviceRequest(header: ByteArray, payload: ByteArray) {
        // A header shorter than 20 bytes cannot hold the service bytes, so it is dropped.
        if (header.size < HEADER_SIZE) return
        val command = TransmitCompleteCommand(header)
        try {
            // The main service byte picks the branch. Some branches also test the second service
            // byte, and services not listed here are ignored.
            when (command.mainService) {
                // Weather and ephemeris requests carry no data that is used: the header alone
                // triggers the callback.
                Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK.number.toByte() -> when (command.secondService) {
                    Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER.number.toByte() -> onNeedWeather?.invoke()
                    Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_EPHEMERIS.number.toByte() -> onNeedEphemeris?.invoke()
                }
                Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS.number.toByte() -> {
                    // The parser that readDeviceStatus uses is applied here too, so a status the
                    // device pushes and a status read on request decode the same way.
                    val msg = ReadDeviceStatusParser(payload, header)
                    @Suppress("DEPRECATION")
                    deviceStatusListener?.onReadDeviceStatus(msg)
                    if (msg.hasDevCyclingStatusMsg()) {
                        // DOING maps to CYCLING and PAUSE maps to PAUSE; every other value,
                        // including ones unknown to this code, becomes IDLE.
                        val status = when (msg.devCyclingStatusMsg.devCyclingStatus) {
                            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING -> CyclingStatus.CYCLING
                            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE -> CyclingStatus.PAUSE
                            else -> CyclingStatus.IDLE
                        }
                        onCyclingStatusChange?.invoke(status)
                        // Both the lambda and the manager callback get the state. The manager
                        // callback is skipped when no device is known.
                        bluetoothDevice?.let { mReceivedCallback?.onCyclingStatusChange(it, status) }
                    }
                }
                // Only the USER config service notifies; other config services pushed by the
                // device are ignored.
                Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG.number.toByte() ->
                    if (command.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER.number.toByte()) {
                        onDeviceUserInformationChange?.invoke()
                    }
                Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR.number.toByte() ->
                    if (IsPowerCalibrationCommand(header, payload)) {
                        onSensorPowerCalibrationValue?.invoke(
                            Sensor.sensor_message.parseFrom(payload).sensorDataMsgList.firstOrNull()?.sensorPwr
                        )
                    }
                // The payload is a firmware_msg, and its process value is passed on as the
                // progress.
                Common.service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE.number.toByte() ->
                    onFirmwareUpdateProgress?.invoke(bluetoothDevice, Firmware.firmware_msg.parseFrom(payload).firmwareDataMsg.process)
                // Heart rate peripheral requests report the sport mode.
                PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() ->
                    onHrSportModeChange?.invoke(PeripheralHr.peripheral_hr_format.parseFrom(payload).message.sportMode)
            }
        } catch (e: InvalidProtocolBufferException) {
            // Only protobuf parse errors are caught and logged; any other exception thrown by a
            // listener reaches the caller.
            log("NEW SDK", "设备请求解析失败 ${e.message}")
        }
    }

    /**
     * Writes a command on its channel, after one MTU request per connection. Generation 2 and 3
     * write the payload on channel 1 and then its confirm header on channel 2; generation 1 and 4,
     * and commands with no confirm header, write everything on the channel named.
     */
    fun sendAfterRequestMtu(channel: Int, sendData: ByteArray, confirmData: ByteArray, cmd: BaseCommand<*>) {
        // The flag is set before the request is queued, so later sends in the same connection skip
        // it.
        if (!mtuRequested) {
            mtuRequested = true
            requestMtu(MTU).enqueue()
        }
        // Progress listeners see the command's tag and the full task list before its bytes go out.
        igpDeviceProgressListener?.onProgressChange(cmd.commandTag, allTask)
        // With no device type the generation is 0, which takes the combined-write branch when a
        // confirm header exists.
        val generation = igpDeviceType?.generation ?: 0
        // Example: generation 3, a 300-byte payload and a 20-byte header give a 300-byte write on
        // the channel's characteristic and then a 20-byte write on channel 2. Generation 4 or 1
        // would instead send one 320-byte write: header first, then payload.
        if (confirmData.isNotEmpty() && generation in 2..3) {
            write(rxOf(channel), sendData, cmd)
            write(mControlRxCharacteristic, confirmData, cmd)
        } else if (confirmData.isNotEmpty()) {
            write(rxOf(channel), StringUtils.byteMerger(confirmData, sendData), cmd)
        } else {
            // Raw generation-1 commands have an empty confirm array and end up here.
            write(rxOf(channel), sendData, cmd)
        }
    }

    /**
     * Channel 1 and any other number fall back to mRxCharacteristic, and then to the channel 2
     * characteristic when channel 1 does not exist.
     */
    private fun rxOf(channel: Int): BluetoothGattCharacteristic? = when (channel) {
        2 -> mControlRxCharacteristic
        3 -> mThirdRxCharacteristic
        4 -> mFourthRxCharacteristic
        else -> mRxCharacteristic ?: mControlRxCharacteristic
    }

    /**
     * Nothing is written when the characteristic is missing or the bytes are empty, and the
     * command is not told about it.
     */
    private fun write(characteristic: BluetoothGattCharacteristic?, bytes: ByteArray, cmd: BaseCommand<*>) {
        if (characteristic == null || bytes.isEmpty()) return
        // Captured by the callback, it numbers the packets of this one write from 0 for
        // onPacketSent.
        var index = 0
        // Written without response. split() cuts the bytes into packets that fit the negotiated
        // MTU, and the callback runs once for each packet sent.
        writeCharacteristic(characteristic, bytes, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
            .split()
            .with { device, data ->
                data.value?.let { cmd.onPacketSent(it, index++) }
                mReceivedCallback?.onUARTDataSent(device, data)
            }
            .enqueue()
    }
    // </editor-fold>

    // <editor-fold desc="tasks">
    /** Commands queued or running. */
    val taskSize: Int get() = firstQueue.size + fourthQueue.size

    /**
     * Tags of queued and running commands, firstQueue first. Commands without a tag are left out.
     */
    val allTask: List<WriteCommand> get() = (firstQueue + fourthQueue).mapNotNull { it.commandTag }

    /** The command running now, [WriteCommand.IDLE] with none. */
    val currentTaskStatus: WriteCommand get() = firstQueue.peek()?.commandTag ?: fourthQueue.peek()?.commandTag ?: WriteCommand.IDLE

    /** Cancels every queued command; the one running ends with its own timeout or reply. */
    fun clearLeftTask() {
        // The head of each queue is the running command and stays; every other command is stopped
        // and removed.
        listOf(firstQueue, fourthQueue).forEach { queue ->
            val running = queue.peek()
            queue.filter { it !== running }.forEach {
                it.stopSendingData()
                queue.remove(it)
            }
        }
        // Listeners are told even when nothing was removed.
        igpDeviceProgressListener?.onProgressClear()
    }

    /** Cancels every command, the running one too. */
    fun clearAllTask() {
        // Every command, the running one included, stops sending and has both timers cancelled
        // before the queues are emptied.
        listOf(firstQueue, fourthQueue).forEach { queue ->
            queue.forEach { it.stopSendingData(); it.cancelSendTimeoutTimer(); it.cancelReceiveTimeoutTimer() }
            queue.clear()
        }
        // The generation-1 operation and its timers are cleared too, so no raw-command timeout
        // fires after this call.
        taskContainer.clear()
        igpDeviceProgressListener?.onProgressClear()
    }

    /**
     * Shared by every raw command. Only one generation-1 operation is watched at a time, and start
     * replaces the previous one.
     */
    val taskContainer = TaskContainer()

    /**
     * The operation of a generation-1 device (a raw 20-byte command of utils.Command) and its two
     * timeouts: no packet sent in time, no packet received in time.
     */
    inner class TaskContainer {
        // The tag and bytes of the raw command being watched.
        inner class Operation(val command: WriteCommand, val data: ByteArray)

        // Null when no raw command is being watched. Send timeouts are reported only while it is
        // set.
        var containerCurrentOperation: Operation? = null
            private set
        // Created on first use by the factory objects, so managers that never send raw commands
        // build no timers.
        val sendTimeoutTimer: TimeoutTimer by lazy(SendTimeoutTimerFactory)
        val receiveTimeoutTimer: TimeoutTimer by lazy(ReceiveTimeoutTimerFactory)

        // Six seconds unless a caller passes another time. The action gets the manager, the
        // timeout and this container.
        fun startSendTimeoutTimer(timeout: Long = SEND_TIMEOUT) {
            sendTimeoutTimer.startTimer(timeout, StartSendTimeoutTimerAction(this@IGPDeviceManager, timeout, this))
        }

        fun startReceiveTimeoutTimer() {
            // Uses the device type's receive timeout, or 1500 ms when no type is set.
            receiveTimeoutTimer.startTimer(igpDeviceType?.dataReceiveTimeOut ?: 1500L, StartReceiveTimeoutTimerAction(this@IGPDeviceManager, this))
        }

        // Called when a raw command is sent. It records the operation and starts only the send
        // timer.
        fun start(command: WriteCommand, data: ByteArray) {
            containerCurrentOperation = Operation(command, data)
            startSendTimeoutTimer()
        }

        // A send timer that fires after clear finds no operation and does nothing. Otherwise the
        // app is told which command timed out, and the container resets.
        fun processingSendingDataTimedOut() {
            val operation = containerCurrentOperation ?: return
            bluetoothDevice?.let { mReceivedCallback?.onSendCommandTimeOut(it, operation.command) }
            clear()
        }

        // Unlike the send timeout, this one reports even when no operation is recorded, then
        // resets.
        fun processingDataReceivingTimeout() {
            bluetoothDevice?.let { mReceivedCallback?.onTimeOut(it) }
            clear()
        }

        // Stops both timers and forgets the operation. Raw commands call it as soon as reply data
        // is stored.
        fun clear() {
            sendTimeoutTimer.stopTimer()
            receiveTimeoutTimer.stopTimer()
            containerCurrentOperation = null
        }
    }
    // </editor-fold>

    // <editor-fold desc="command builders">
    private fun <T> command(
        pair: Pair<ByteArray, ByteArray>,
        tag: WriteCommand,
        isFinish: (ByteArray?, ByteArray?) -> Boolean,
        parse: (ByteArray?, ByteArray?) -> T?,
    ): BaseCommand<T> = BaseCommand<T>(this, firstQueue, 1, pair.first, pair.second).apply {
        // Every command built here runs on firstQueue over channel 1, with the payload as first
        // bytes and the confirm header as second.
        commandTag = tag
        // The command calls isReceiveFinish with (header, stored) and translation with (stored,
        // header). Each lambda passes them on to the given function in that order.
        isReceiveFinish = { check, stored -> isFinish(check, stored) }
        translation = { stored, check -> parse(stored, check) }
    }

    /** A write whose reply is the confirm header: true when its status is 0. */
    private fun boolCommand(pair: Pair<ByteArray, ByteArray>, tag: WriteCommand, isFinish: (ByteArray?, ByteArray?) -> Boolean): BaseCommand<Boolean> =
        BoolCommand(this, firstQueue, 1, pair.first, pair.second).apply {
            // The Boolean result is produced by BoolCommand itself, so only the finish check is
            // set here.
            commandTag = tag
            isReceiveFinish = { check, stored -> isFinish(check, stored) }
        }

    /**
     * A generation-1 command: FIT-encoded bytes (utils.Command) on the UART; the reply ends when no
     * packet comes within the device's receive timeout.
     */
    private fun <T> rawCommand(bytes: ByteArray, tag: WriteCommand, parse: (ByteArray) -> T?): BaseCommand<T> =
        BaseCommand<T>(this, firstQueue, 1, bytes, ByteArray(0)).apply {
            // The empty confirm array makes sendAfterRequestMtu write the bytes alone on the
            // channel.
            commandTag = tag
            // The container watches the send: a device that takes the command answers in time.
            onSendDataListener = { taskContainer.start(tag, bytes) }
            // Any stored reply data clears the container, which stops the send timer and the
            // receive timer together.
            onStoreDataListener = { taskContainer.clear() }
            // The reply counts as finished once any byte is stored. The parse function gets all
            // stored bytes.
            isReceiveFinish = { _, stored -> stored.isNotEmpty() }
            translation = { stored, _ -> parse(stored) }
        }

    /**
     * False when no device type is set, so commands then take the protobuf path.
     */
    private val isFirstGeneration get() = igpDeviceType?.generation == 1

    /** Header and payload of a message that has no pbfactory factory. */
    private fun message(mainService: Int, mainOperation: Int, pb: ByteArray, secondService: Int? = null, secondOperation: Int? = null): Pair<ByteArray, ByteArray> {
        // Sets only the header fields that are given. setPbDataBytes gets the payload so the
        // header can describe it.
        val header = CommonHead20Bytes().apply {
            modifyMainServiceByte(mainService.toByte())
            modifyMainOperationByte(mainOperation.toByte())
            secondService?.let { modifySecondServiceByte(it.toByte()) }
            secondOperation?.let { modifySecondOperationByte(it.toByte()) }
            setPbDataBytes(pb)
        }.confirmCommandByteArray()
        // Payload first, confirm header second, the order the command builders pass on.
        return pb to header
    }

    /** A file sent with the general file operation: 4-byte length, file info, file. */
    private fun fileMessage(type: GeneralFileOperation.file_operation_type, fileName: String, file: ByteArray, fileId: Int = 0): Pair<ByteArray, ByteArray> {
        // The file info names the file, its size and its id. A name without a dot keeps the whole
        // name and gets an empty extension, for example "route" becomes name "route" and extension
        // "".
        val info = GeneralFileOperation.general_file_operation.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION)
            .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD)
            .setFileType(type)
            .setFileSize(file.size)
            .setFileId(fileId)
            .setFileName(fileName.substringBeforeLast('.'))
            .setFileExtension(fileName.substringAfterLast('.', ""))
            .build().toByteArray()
        // Example: a 40-byte info block and a 1000-byte file give 4 + 40 + 1000 = 1044 payload
        // bytes.
        val payload = StringUtils.byteMerger(StringUtils.intToByte4(info.size), info, file)
        // The header carries ADD on the file operation service, the file type as its second
        // service byte, and the file tag.
        val header = CommonHead20Bytes().apply {
            modifyMainServiceByte(Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION.number.toByte())
            modifyMainOperationByte(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD.number.toByte())
            modifySecondServiceByte(type.number.toByte())
            setSendFileTag(FILE_TAG)
            setPbDataBytes(payload)
        }.confirmCommandByteArray()
        return payload to header
    }

    /**
     * Channel 4 commands join fourthQueue; any other channel number joins firstQueue. The caller
     * sets the finish check and the translation.
     */
    private fun <T> fileCommand(pair: Pair<ByteArray, ByteArray>, tag: WriteCommand, channel: Int = 1): FileCommand<T> =
        FileCommand<T>(this, if (channel == 4) fourthQueue else firstQueue, channel, pair.first, pair.second).apply { commandTag = tag }

    /**
     * Builds one config_msg for a config service and operation and lets
     * ComputerConfigureServiceFactory make the payload and header pair. The fill block runs after
     * the mode index is added, on the same builder, so writes add their messages there and reads
     * pass nothing. Example: readAlarmConfig(2) sends ALARM, GET and one mode_msg with index 2.
     */
    private fun config(
        service: Config.CONFIG_SERVICE_TYPE,
        operation: Config.CONFIG_OPERATE_TYPE,
        modeIndex: Int? = null,
        fill: Config.config_msg.Builder.() -> Unit = {},
    ): Pair<ByteArray, ByteArray> = ComputerConfigureServiceFactory().getMessage(
        Config.config_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG)
            .setConfigSeviceType(service)
            .setConfigOperateType(operation)
            .apply {
                // A riding mode's settings are asked for by naming the mode.
                if (modeIndex != null && service != Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE) {
                    // The MODE service carries modes in its own messages, so no index message is
                    // added for it even when one is given.
                    addModeMessage(Config.mode_msg.newBuilder().setModeIndex(modeIndex))
                }
                fill()
            }.build()
    )

    /**
     * Short names for the GET and SET operation types used by most config commands; ADD and DEL
     * are written out where they are used.
     */
    private val get = Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET
    private val set = Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_SET
    // </editor-fold>

    // <editor-fold desc="device status and information">
    fun readDeviceStatus(): BaseCommand<DevStatus.dev_status_msg> = command(
        DeviceStatusServiceFactory().getMessage(DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_GET),
        WriteCommand.ReadDeviceStatus, ReadDeviceStatusMatcher, ReadDeviceStatusParser
    )

    /** Reads the Battery Service level; the value reaches the battery callbacks. */
    fun readBattery() {
        // Does nothing when the Battery Service level characteristic was not found.
        val characteristic = mBatteryLevelCharacteristic ?: return
        // The value read goes to the same places as a notification, and also to
        // mReceivedCallback's battery data method.
        readCharacteristic(characteristic).with { device, data ->
            batteryCallback?.onBatteryDataReceived(device, data)
            mReceivedCallback?.onBatteryDataReceived(device, data)
            mReceivedCallback?.onBatteryOnVoltReceived(device, igpDeviceType?.readBatteryOnVolt(data) ?: 0)
        }.enqueue()
    }

    /**
     * Uses the manufacturer service's BATTARY_GET operation, and the result may be null when the
     * parser finds no battery message.
     */
    fun readBatteryInformation(): BaseCommand<Factory.battary_message?> = command(
        ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_BATTARY_GET),
        WriteCommand.ReadBatteryInformation, BatteryInformationMatcher, BatteryInformationParser
    )

    /**
     * The serial number is asked with SN_SEND, and the parser turns the reply into a String.
     */
    fun readSerialNumber(): BaseCommand<String> = command(
        ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SN_SEND),
        WriteCommand.ReadSerialNumber, SerialNumberPredicate, SerialNumberParser
    )

    /**
     * The serial number travels in the SN_SET request, and the result is BoolCommand's reading of
     * the confirm header.
     */
    fun writeSerialNumber(sn: String): BaseCommand<Boolean> = boolCommand(
        ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_SN_SET, snNumber = sn),
        WriteCommand.WriteSerialNumber, SerialNumberCommandMatcher
    )

    // Factory tests: a request names the part it reads or sets by carrying its message.
    private val none = Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_NONE

    /**
     * readAllTest, readMemoryInformation and readSensorInformation send the same bare NONE
     * request. Only their matchers and parsers differ, so the matcher decides which reply ends
     * each one.
     */
    fun readAllTest(): BaseCommand<Factory.factory_msg> = command(ManufacturerServiceFactory().getMessage(none), WriteCommand.ReadAllTest, AllTestMatcher, AllTestParser)

    fun readMemoryInformation(): BaseCommand<Factory.factory_msg?> = command(
        ManufacturerServiceFactory().getMessage(none), WriteCommand.ReadMemoryInformation, MemoryInformationCommandMatcher, MemoryInformationParser
    )

    fun readSensorInformation(): BaseCommand<Factory.factory_msg> = command(
        ManufacturerServiceFactory().getMessage(none), WriteCommand.ReadSensorInformation, SensorInformationPredicate, SensorInformationParser
    )

    /**
     * The default GNSS message names the part to report; setGPSGNSS sends a filled one with the
     * same operation.
     */
    fun readGPSGNSS(): BaseCommand<Factory.factory_msg?> = command(
        ManufacturerServiceFactory().getMessage(none, gnss = Factory.gps_gnss_message.getDefaultInstance()), WriteCommand.ReadGPSGNSS, ReadGPSGNSSMatcher, GpsGnssParser
    )

    fun setGPSGNSS(gnss: Factory.gps_gnss_message): BaseCommand<Boolean> = boolCommand(
        ManufacturerServiceFactory().getMessage(none, gnss = gnss), WriteCommand.SetGPSGNSS, IsGpsGnssCommand
    )

    fun readGPSDynamic(): BaseCommand<Factory.factory_msg> = command(
        ManufacturerServiceFactory().getMessage(none, gps = Factory.gps_coordinate_message.getDefaultInstance()), WriteCommand.ReadGPSDynamic, ReadGPSDynamicMatcher, ReadGPSDynamicParser
    )

    /**
     * The coordinate message given is sent as is, and BoolCommand reports whether the device
     * accepted it.
     */
    fun setCoordinate(gps: Factory.gps_coordinate_message): BaseCommand<Boolean> = boolCommand(
        ManufacturerServiceFactory().getMessage(none, gps = gps), WriteCommand.SetCoordinate, IsCoordinateCommand
    )

    fun readGPSControlCommand(): BaseCommand<Factory.factory_msg> = command(
        ManufacturerServiceFactory().getMessage(none, command = Factory.control_message.getDefaultInstance()),
        WriteCommand.ReadGPSControlCommand, ReadGPSControlCommandMatcher, ReadGPSControlCommandParser
    )

    /**
     * Unlike the other factory setters, this one uses the CONTROL_SET operation rather than NONE.
     */
    fun setControlCommand(control: Factory.control_message): BaseCommand<Boolean> = boolCommand(
        ManufacturerServiceFactory().getMessage(Factory.FACTORY_OPERATE_TYPE.enum_FACTORY_OPERATE_TYPE_CONTROL_SET, command = control),
        WriteCommand.SetControlCommand, IsControlSetCommand
    )

    fun readFilter(): BaseCommand<Factory.factory_msg> = command(
        ManufacturerServiceFactory().getMessage(none, filter = Factory.filter_message.getDefaultInstance()), WriteCommand.ReadFilter, ReadFilterMatcher, ReadFilterParser
    )

    fun setFilter(filter: Factory.filter_message): BaseCommand<Boolean> = boolCommand(
        ManufacturerServiceFactory().getMessage(none, filter = filter), WriteCommand.SetFilter, IsFilterCommand
    )

    fun setPowerSavingTime(power: Factory.power_save_message): BaseCommand<Boolean> = boolCommand(
        ManufacturerServiceFactory().getMessage(none, power = power), WriteCommand.SetPowerSavingTime, IsPowerSavingTimeCommand
    )

    /**
     * An empty rtc message asks for the device clock, and setRTC sends the one given.
     */
    fun readRTC(): BaseCommand<Factory.factory_msg> = command(
        ManufacturerServiceFactory().getMessage(none, rtc = Factory.rtc_message.getDefaultInstance()), WriteCommand.ReadRTC, RtcPredicate, RtcParser
    )

    fun setRTC(rtc: Factory.rtc_message): BaseCommand<Boolean> = boolCommand(
        ManufacturerServiceFactory().getMessage(none, rtc = rtc), WriteCommand.SetRTC, IsRtcCommand
    )

    fun readSunriseAndSunsetTime(): BaseCommand<Factory.factory_msg> = command(
        ManufacturerServiceFactory().getMessage(none, sun = Factory.sun_time_message.getDefaultInstance()),
        WriteCommand.ReadSunriseAndSunsetTime, SunriseSunsetCommandMatcher, SunriseSunsetParser
    )

    fun setSunTime(sun: Factory.sun_time_message): BaseCommand<Boolean> = boolCommand(
        ManufacturerServiceFactory().getMessage(none, sun = sun), WriteCommand.SetSunTime, SetSunTimeFilter
    )

    /**
     * Sends a fit simulation request through the manufacturer service and waits for the confirm
     * header.
     */
    fun simulateFitFile(sim: Factory.sim_fit_message): BaseCommand<Boolean> = boolCommand(
        ManufacturerServiceFactory().getMessage(none, sim = sim), WriteCommand.SimulateFitFile, SimulateFitFileFilter
    )

    /** The firmware version the device reports (DevVerInfo); the index is not used by the device. */
    @Suppress("UNUSED_PARAMETER")
    fun readFirmwareVersion(index: Int = 0): BaseCommand<Data> = command(
        DeviceVersionInfoServiceFactory().getMessage(DevVerInfo.OPERATE_TYPE.enum_OPERATE_TYPE_GET),
        WriteCommand.ReadFirmwareVersionByPB, VersionMessageCommandMatcher, VersionMessageDataParser
    )

    /** Software revision of the Device Information Service. */
    suspend fun readSoftwareVersion(): Data? = suspendCoroutine { continuation ->
        val characteristic = mSoftwareVersionCharacteristic
        if (characteristic == null) continuation.resume(null)
        else readCharacteristic(characteristic).with(SoftwareVersionCallback(continuation)).fail(SoftwareVersionFailCallback(continuation)).enqueue()
    }

    fun readSoftwareVersion(callback: DataReceivedCallback) {
        mSoftwareVersionCharacteristic?.let { readCharacteristic(it).with(callback).enqueue() }
    }

    suspend fun readHardwareVersion(): Data = suspendCoroutine { continuation ->
        readCharacteristic(mHardwareVersionCharacteristic).with(HardwareVersionDataCallback(continuation))
            .fail(HardwareVersionFailCallback(continuation, this)).enqueue()
    }

    /** Signal strength of the connection, in dBm. */
    suspend fun readRssiValue(): Int = suspendCoroutine { continuation ->
        readRssi().with(RssiReadCallback(continuation)).fail(RssiFailCallback(continuation)).enqueue()
    }

    /**
     * Sends MCU_UPDATE without firmware data. updateFirmware sends the same operation with a
     * FirmwareData and ends on the same matcher.
     */
    fun rebootDevice(): BaseCommand<Byte> = command(
        FirmwareUpgradeServiceFactory().getMessage(Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE),
        WriteCommand.RebootDevice, RebootMcuUpdateMatcher, RebootConfirmStatusReader
    )

    /** Asks the device to restart into its bootloader (DFU); the result is the device's status byte. */
    fun sendEnterDFU(): BaseCommand<Byte> {
        // The device type supplies the message. A missing type, no message, or a value that is not
        // a pair of byte arrays all fall back to the generation-1 raw command.
        @Suppress("UNCHECKED_CAST")
        val pair = igpDeviceType?.getEnterDfuCommand() as? Pair<ByteArray, ByteArray>
        // On the raw path the parse always returns 0, so any stored reply reads as status 0. On
        // the protobuf path any header ends the command.
        return if (pair == null) rawCommand(Command.sendDfuCommand(), WriteCommand.EnterDFU) { 0 }
        else command(pair, WriteCommand.EnterDFU, { check, _ -> check != null }, UpdateFirmwareStatusReader)
    }

    /**
     * Has the device download and install firmware from the url; onResult gets the status byte,
     * onProgress the percentage the device then reports by itself.
     */
    fun updateFirmware(firmwareData: FirmwareData, onResult: (BluetoothDevice?, Byte) -> Unit, onProgress: (BluetoothDevice?, Int) -> Unit) {
        // Set before the command is queued, so progress requests that arrive during the exchange
        // already reach the new callback.
        onFirmwareUpdateProgress = onProgress
        command(
            FirmwareUpgradeServiceFactory().getMessage(Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE, firmwareData),
            WriteCommand.UpdateFirmware, RebootMcuUpdateMatcher, UpdateFirmwareStatusReader
        ).enqueue { device, status, _ -> onResult(device, status ?: ERROR_STATUS) }
    }

    /**
     * The whole file is read into memory. It is sent as a general file operation of type FIRMWARE
     * on channel 1.
     */
    fun sendFirmwareFileToDevice(file: File, onProgress: ((Int) -> Unit)? = null): BaseCommand<Byte> {
        val bytes = file.readBytes()
        return fileCommand<Byte>(fileMessage(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_FIRMWARE, file.name, bytes), WriteCommand.UpdateFirmware).apply {
            isReceiveFinish = { check, stored -> FirmwareFileAddMatcher(check, stored) }
            translation = { stored, check -> FirmwareFileConfirmStatusReader(stored, check) }
            // A new IntRef per command keeps each send's progress counter separate.
            onSendDataListener = FirmwareFileProgressListener(kotlin.jvm.internal.Ref.IntRef(), bytes, onProgress)
        }
    }

    /** Rider and bike settings of a generation-1 device (a FIT settings file). */
    fun readDeviceInformation(): BaseCommand<DeviceSettings> =
        rawCommand(Command.sendReadDeviceInformation(), WriteCommand.ReadDeviceInformation) { igpDeviceType?.parseUserConfig(it) }

    /**
     * The reply's first byte decides the result: true when it is non-zero, false for an empty
     * reply.
     */
    fun writeDeviceInformation(settings: DeviceSettings): BaseCommand<Boolean> =
        rawCommand(Command.sendWriteDeviceInformation(settings), WriteCommand.WriteDeviceInformation) { it.isNotEmpty() && it[0] != 0.toByte() }
    // </editor-fold>

    // <editor-fold desc="bonding">
    fun readBondingInformation(): BaseCommand<BleData> = command(
        PairBondServiceFactory().getMessage(Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_INFO),
        WriteCommand.ReadBondingInformation, BondingInformationMatcher
    ) { stored, _ -> igpDeviceType?.parseBondingInformation(stored ?: ByteArray(0)) }

    /**
     * The bleData is carried in the CONNECT_STATUS request.
     */
    fun sendBondingStatus(bleData: BleData): BaseCommand<Boolean> = boolCommand(
        PairBondServiceFactory().getMessage(Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_CONNECT_STATUS, bleData),
        WriteCommand.SendBondingStatus, BondingStatusMatcher
    )

    fun sendCancelBonding(): BaseCommand<Boolean> = boolCommand(
        PairBondServiceFactory().getMessage(Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_UNBOND),
        WriteCommand.SendCancelBonding, CancelBondingMatcher
    )

    fun requestBonding(): BaseCommand<Boolean> = boolCommand(
        PairBondServiceFactory().getMessage(Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_REQ),
        WriteCommand.RequestBonding, RequestBondingMatcher
    )

    /**
     * Sends the same BOND_REQ with the same tag as requestBonding; only the matcher differs.
     */
    fun requestBonding2(): BaseCommand<Boolean> = boolCommand(
        PairBondServiceFactory().getMessage(Ble.BLE_OPERATE_TYPE.enum_BLE_OPERATE_TYPE_BOND_REQ),
        WriteCommand.RequestBonding, RequestBonding2Matcher
    )
    // </editor-fold>

    // <editor-fold desc="configuration">
    fun readPage(modeIndex: Int? = null): BaseCommand<Pair<List<Config.page_msg>, Config.cur_page_status_msg>> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE, get, modeIndex), WriteCommand.ReadPage,
        { check, _ -> check != null && TransmitCompleteCommand(check).secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE.number.toByte() && !PageConfigCommandMatcher(check, null) },
        PageParser
    )

    /**
     * Asks the page module info (GET_MODULE_INFO) without a mode index.
     */
    fun readPageInformation(): BaseCommand<Config.cur_page_status_msg> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE, Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_GET_MODULE_INFO),
        WriteCommand.ReadPageInformation, PageInformationPredicate, PageInformationParser
    )

    /**
     * The pages given are added in order after any mode message.
     */
    fun writePage(vararg page: Config.page_msg, modeIndex: Int? = null): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE, set, modeIndex) { addAllPageMessage(page.toList()) },
        WriteCommand.WritePage, PageConfigCommandMatcher
    )

    /**
     * A vararg parameter compiles to an array, so this array overload needs another JVM name to
     * keep its signature apart.
     */
    @JvmName("writePageArray")
    fun writePage(page: Array<Config.page_msg>, modeIndex: Int?): BaseCommand<Boolean> = writePage(*page, modeIndex = modeIndex)

    fun readAlarmConfig(modeIndex: Int? = null): BaseCommand<List<Config.alarm_msg>> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM, get, modeIndex), WriteCommand.ReadAlarmConfig, AlarmConfigMatcher, AlarmConfigParser
    )

    /**
     * The alarms given are added to one SET message, together with the mode when an index is
     * given.
     */
    fun writeAlarmConfig(vararg alarm: Config.alarm_msg, modeIndex: Int? = null): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALARM, set, modeIndex) { addAllAlarmMessage(alarm.toList()) },
        WriteCommand.WriteAlarmConfig, WriteAlarmConfigFilter
    )

    /**
     * Array form for Java callers, renamed for the same JVM signature reason as writePageArray.
     */
    @JvmName("writeAlarmConfigArray")
    fun writeAlarmConfig(alarm: Array<Config.alarm_msg>, modeIndex: Int? = null): BaseCommand<Boolean> = writeAlarmConfig(*alarm, modeIndex = modeIndex)

    fun readAutomaticSetting(modeIndex: Int? = null): BaseCommand<List<Config.auto_set_msg>> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO, get, modeIndex), WriteCommand.ReadAutomaticSetting, AutomaticSettingMatcher, AutomaticSettingParser
    )

    fun writeAutomaticSetting(vararg auto: Config.auto_set_msg, modeIndex: Int? = null): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_AUTO, set, modeIndex) { addAllAutoSetMessage(auto.toList()) },
        WriteCommand.WriteAutomaticSetting, WriteAutomaticSettingFilter
    )

    @JvmName("writeAutomaticSettingArray")
    fun writeAutomaticSetting(auto: Array<Config.auto_set_msg>, modeIndex: Int?): BaseCommand<Boolean> = writeAutomaticSetting(*auto, modeIndex = modeIndex)

    /**
     * Key settings take no mode index, so the request carries no mode message.
     */
    fun readKeySetting(): BaseCommand<List<Config.key_set_msg>> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_KEY, get), WriteCommand.ReadKeySetting, KeySettingCommandMatcher, KeySettingListParser
    )

    fun writeKeySetting(vararg key: Config.key_set_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_KEY, set) { addAllKeySetMessage(key.toList()) },
        WriteCommand.WriteKeySetting, WriteKeySettingFilter
    )

    @JvmName("writeKeySettingArray")
    fun writeKeySetting(key: Array<Config.key_set_msg>): BaseCommand<Boolean> = writeKeySetting(*key)

    fun readLapConfig(modeIndex: Int? = null): BaseCommand<List<Config.lap_msg>> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LAP, get, modeIndex), WriteCommand.ReadLapConfig, LapConfigCommandMatcher, LapConfigListParser
    )

    fun writeLapConfig(vararg lap: Config.lap_msg, modeIndex: Int? = null): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_LAP, set, modeIndex) { addAllLapMessage(lap.toList()) },
        WriteCommand.WriteLapConfig, LapConfigSetCommandMatcher
    )

    @JvmName("writeLapConfigArray")
    fun writeLapConfig(lap: Array<Config.lap_msg>, modeIndex: Int?): BaseCommand<Boolean> = writeLapConfig(*lap, modeIndex = modeIndex)

    fun readSoundSetting(): BaseCommand<Config.config_msg> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND, get), WriteCommand.ReadSoundSetting, SoundSettingCommandMatcher, SoundSettingParser
    )

    /**
     * Only one sound message is sent per write.
     */
    fun writeSoundSetting(sound: Config.sound_set_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND, set) { addSoundSetMessage(sound) },
        WriteCommand.WriteSoundSetting, SoundConfigCommandMatcher
    )

    fun readDisplaySettings(): BaseCommand<Config.backlight_msg?> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BK, get), WriteCommand.ReadDisplaySettings, ReadDisplaySettingsMatcher, ReadDisplaySettingsParser
    )

    /**
     * The backlight message replaces any backlight message on the builder.
     */
    fun writeDisplaySettings(backlight: Config.backlight_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BK, set) { backlightMessage = backlight },
        WriteCommand.WriteDisplaySettings, WriteDisplaySettingsFilter
    )

    fun readDataProcessingSettings(): BaseCommand<List<Config.data_msg>?> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_DATA, get), WriteCommand.ReadDataProcessingSettings,
        ReadDataProcessingSettingsMatcher, ReadDataProcessingSettingsParser
    )

    /** Whether cadence or power averages count the zeros. */
    fun dataProcessingFilter0Value(type: Config.DATA_TYPE, isOpen: Boolean): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_DATA, set) {
            // Status 1 when isOpen is true, 0 otherwise, for the one data type given.
            addDataMessage(Config.data_msg.newBuilder().setDataType(type).setStatus(if (isOpen) 1 else 0))
        },
        WriteCommand.DataProcessingFilter0Value, DataProcessingFilter0ValueFilter
    )

    fun readAltitude(): BaseCommand<Int?> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE, get), WriteCommand.ReadAltitude, AltitudeMatcher, AltitudeParser
    )

    /**
     * The altitude is set directly on the config message.
     */
    fun writeAltitude(altitude: Int): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_ALTITUDE, set) { setAltitude(altitude) },
        WriteCommand.WriteAltitude, WriteAltitudeFilter
    )

    fun readUnit(): BaseCommand<List<Config.unit_msg>> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT, get), WriteCommand.ReadUnit, UnitCommandMatcher, UnitListParser
    )

    fun writeUnit(vararg unit: Config.unit_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_UNIT, set) { addAllUnitMessage(unit.toList()) },
        WriteCommand.WriteUnit, UnitConfigCommandMatcher
    )

    fun readBikeInformation(): BaseCommand<List<Config.bike_msg>> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE, get), WriteCommand.ReadBikeInformation, BikeInformationMatcher, BikeInformationParser
    )

    /**
     * SET writes the whole list given, while addBikeInformation and deleteBikeInformation use ADD
     * and DEL with one bike each.
     */
    fun writeBikeInformation(vararg bike: Config.bike_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE, set) { addAllBikeMessage(bike.toList()) },
        WriteCommand.WriteBikeInformation, WriteBikeInformationFilter
    )

    fun addBikeInformation(bike: Config.bike_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE, Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_ADD) { addBikeMessage(bike) },
        WriteCommand.AddBikeInformation, AddBikeInformationFilter
    )

    fun deleteBikeInformation(bike: Config.bike_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_BIKE, Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_DEL) { addBikeMessage(bike) },
        WriteCommand.DeleteBikeInformation, DeleteBikeInformationFilter
    )

    fun readUserInformation(): BaseCommand<Config.user_data_msg> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER, get), WriteCommand.ReadUserInformation, UserInformationCommandMatcher, UserInformationParser
    )

    /**
     * The user data replaces any user message on the builder. The device may later push a USER
     * config request, which triggers onDeviceUserInformationChange.
     */
    fun writeUserInformation(user: Config.user_data_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER, set) { userDataMessage = user },
        WriteCommand.WriteUserInformation, UserInfoCommandMatcher
    )

    /**
     * Uses the MODE service, so no mode index is added to the request.
     */
    fun readAllRidingMode(): BaseCommand<List<Config.mode_msg>?> = command(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE, get), WriteCommand.ReadAllRidingModel, AllRidingModeMatcher, AllRidingModeParser
    )

    fun addRidingMode(mode: Config.mode_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE, Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_ADD) { addModeMessage(mode) },
        WriteCommand.AddRidingModel, AddRidingModeFilter
    )

    /**
     * Modifying uses SET with the full mode message, while add and delete use ADD and DEL.
     */
    fun modifyRidingMode(mode: Config.mode_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE, set) { addModeMessage(mode) },
        WriteCommand.ModifyRidingModel, ModifyRidingModeCheck
    )

    fun deleteRidingMode(mode: Config.mode_msg): BaseCommand<Boolean> = boolCommand(
        config(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE, Config.CONFIG_OPERATE_TYPE.enum_CONFIG_OPERATE_TYPE_DEL) { addModeMessage(mode) },
        WriteCommand.DeleteRidingModel, DeleteRidingModeCheck
    )
    // </editor-fold>

    // <editor-fold desc="sensors">
    private fun sensor(operation: Sensor.SENSOR_OPERATE_TYPE, data: Sensor.sensor_data_message? = null) =
        SensorConnectionServiceFactory().getMessage(
            Sensor.sensor_message.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR)
                .setSensorOperateType(operation)
                .apply { data?.let { addSensorDataMsg(it) } }
                .build()
        )

    /**
     * The request carries no sensor message, only the GET operation.
     */
    fun readSensorList(): BaseCommand<List<Sensor.sensor_data_message>> = command(
        sensor(Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_GET), WriteCommand.ReadSensorList, SensorListPredicate, SensorListParser
    )

    /**
     * The sensor is the one data message of the CONNECT request.
     */
    fun connectSensor(sensor: Sensor.sensor_data_message): BaseCommand<Boolean> = boolCommand(
        sensor(Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_CONNECT, sensor), WriteCommand.ConnectSensor, ConnectSensorFilter
    )

    fun setSensor(sensor: Sensor.sensor_data_message): BaseCommand<Boolean> = boolCommand(
        sensor(Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_SET, sensor), WriteCommand.SetSensor, SetSensorFilter
    )

    fun deleteSensor(sensor: Sensor.sensor_data_message): BaseCommand<Boolean> = boolCommand(
        sensor(Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_DEL, sensor), WriteCommand.DeleteSensor, DeleteSensorCheck
    )

    /**
     * EXIT carries no sensor message.
     */
    fun exitSensorPage(): BaseCommand<Boolean> = boolCommand(
        sensor(Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_EXIT), WriteCommand.ExitSensorPage, ExitSensorPageCheck
    )

    /** Starts the power meter's calibration; the value comes to setOnSensorPowerCalibrationValue. */
    fun sensorPowerCalibration(): BaseCommand<Boolean> = boolCommand(
        sensor(Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_POW_CALIB), WriteCommand.SetSensor, IsPowerCalibrationCommand
    )
    // </editor-fold>

    // <editor-fold desc="activities">
    fun readActivityListInformation(): BaseCommand<Common.file_list_get_message> = command(
        CyclingDataServiceFactory().getMessage(CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET),
        WriteCommand.ReadActivityListInformation, ReadActivityListInformationCheck, ActivityListInformationParser
    )

    /**
     * Generation 1 sends a raw FIT command. The others send LIST_GET, with the range when one is
     * given. They finish on a header whose main operation is LIST_SEND, the device's answer, so
     * the request's own echo does not end the read. Both paths parse with the device type, which
     * gives null without a type.
     */
    fun readActivityList(range: Common.file_list_get_message? = null): BaseCommand<List<HistoryActivity>> = if (isFirstGeneration)
        rawCommand(Command.sendReadActivityCommand(), WriteCommand.ReadActivity) { igpDeviceType?.parseActivityList(it) }
    else command(
        CyclingDataServiceFactory().getMessage(CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET, range = range),
        WriteCommand.ReadActivity,
        { check, _ -> check != null && TransmitCompleteCommand(check).mainOperation == CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND.number.toByte() }
    ) { stored, _ -> igpDeviceType?.parseActivityList(stored ?: ByteArray(0)) }

    /**
     * Reads one activity file of [size] bytes. onProgress gets the share received (0..1) and the
     * bytes so far; the result holds the file id (the activity's local time) and the FIT file.
     */
    fun readActivityFitFile(localTime: Long, size: Int, onProgress: ((Double, Int) -> Unit)? = null): FileCommand<SyncActivityBean> {
        // A size of 0 or less becomes 1 so the division never divides by zero. Example: size 0 and
        // 300 bytes received give 300.0, which coerceAtMost brings to 1.0.
        val expected = size.coerceAtLeast(1).toDouble()
        if (isFirstGeneration) {
            // Generation 1 reads the file with a raw command that has no confirm header, on
            // firstQueue.
            return FileCommand<SyncActivityBean>(this, firstQueue, 1, Command.sendReadActivityFitFile(localTime), ByteArray(0)).apply {
                commandTag = WriteCommand.ReadActivityFitFile
                // Counts every stored chunk. Example: size 2000 and two chunks of 244 bytes give
                // 488 and report 0.244.
                onStoreDataListener = { data ->
                    syncActivityBean.currentFitSize += data.size
                    onProgress?.invoke((syncActivityBean.currentFitSize / expected).coerceAtMost(1.0), syncActivityBean.currentFitSize)
                }
                // Any stored byte ends the raw read. The whole stored array becomes the FIT file.
                isReceiveFinish = { _, stored -> stored.isNotEmpty() }
                // The bean's buffer is reset before writing, so the result holds only this file.
                translation = { stored, _ -> syncActivityBean.apply { fileID = localTime; fitByteArray.reset(); fitByteArray.write(stored) } }
            }
        }
        // The timestamp field takes the low 32 bits of localTime.
        val flag = CyclingData.cycling_data_file_flag_message.newBuilder().setTimestamp(localTime.toInt()).build()
        return fileCommand<SyncActivityBean>(
            CyclingDataServiceFactory().getMessage(CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET, flag),
            WriteCommand.ReadActivityFitFile
        ).apply {
            // Same progress rule as the generation-1 path: one running count per command, capped
            // at 1.0.
            onStoreDataListener = { data ->
                syncActivityBean.currentFitSize += data.size
                onProgress?.invoke((syncActivityBean.currentFitSize / expected).coerceAtMost(1.0), syncActivityBean.currentFitSize)
            }
            // The read ends on the first header of the cycling data service. Packets before it are
            // the file.
            isReceiveFinish = { check, _ -> check != null && TransmitCompleteCommand(check).mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA.number.toByte() }
            // On generation 4 the stored bytes are file info and file, and only the file part is
            // kept. Other generations, or fewer than 4 bytes, are parsed as a cycling_data_msg,
            // and its file content is used.
            translation = { stored, _ ->
                val file = if (stored.size >= 4 && igpDeviceType?.generation == 4) getFileInfoAndFilePair(stored).second
                else CyclingData.cycling_data_msg.parseFrom(stored).fileContent.toByteArray()
                syncActivityBean.apply { fileID = localTime; fitByteArray.reset(); fitByteArray.write(file) }
            }
            setOnCheckDataForStatistics { check ->
                if (check != null && check[0] == 2.toByte() && check[7] != 0.toByte()) {
                    bluetoothDevice?.let { onReadActivityFileErrorStatistics?.invoke(it, localTime, ErrorCode.ActivityReadErrorStatistics.values().first()) }
                }
            }
        }
    }

    /**
     * Generation 1 deletes with one raw command for all the times, and the result is true when the
     * reply's first byte is not 0.
     */
    fun deleteActivityFitFile(vararg localTime: Long): BaseCommand<Boolean> = if (isFirstGeneration)
        rawCommand(Command.sendDeleteActivityFitFile(*localTime), WriteCommand.DeleteActivityFitFile) { it.isNotEmpty() && it[0] != 0.toByte() }
    else boolCommand(
        CyclingDataServiceFactory().getMessage(
            CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL,
            *localTime.map { CyclingData.cycling_data_file_flag_message.newBuilder().setTimestamp(it.toInt()).build() }.toTypedArray()
        ),
        WriteCommand.DeleteActivityFitFile,
        { check, _ -> check != null && TransmitCompleteCommand(check).mainOperation == CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL.number.toByte() }
    )

    /**
     * ALL_DEL carries no file flags.
     */
    fun deleteAllActivityFitFile(): BaseCommand<Boolean> = boolCommand(
        CyclingDataServiceFactory().getMessage(CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL),
        WriteCommand.DeleteAllActivityFitFile, DeleteAllActivityFitFileFilter
    )

    /** Turns the device's automatic upload of rides over WiFi on or off. */
    fun setWiFiUpload(upload: CyclingData.cycling_data_auto_upload_message): BaseCommand<Boolean> = boolCommand(
        CyclingDataServiceFactory().getMessage(CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD, wifiUploadData = upload),
        WriteCommand.SetWiFiUpload, SetWiFiUploadFilter
    )
    // </editor-fold>

    // <editor-fold desc="routes">
    fun readRoutPlanListInformation(): BaseCommand<Common.file_list_get_message> = command(
        RoutePlanServiceFactory().getMessage(RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET, emptyArray()),
        WriteCommand.ReadRoutPlanListInformation, RoutePlanListInformationPredicate, RoutePlanListInformationParser
    )

    /**
     * The range, when given, selects the part of the list to read.
     */
    fun readRoutePlanList(range: Common.file_list_get_message? = null): BaseCommand<RoutePlan.route_plan_data_msg> = command(
        RoutePlanServiceFactory().getMessage(RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET, emptyArray(), range = range),
        WriteCommand.ReadRoadPlanList, RoutePlanListPredicate, RoutePlanListParser
    )

    /**
     * Sends a route file. checkSendFileResultCallback gets the device's status byte,
     * fileResultCallback the progress in percent.
     */
    fun sendRoutePlanFile(
        routePlanId: Long,
        languageType: String,
        file: ByteArray,
        desc: String,
        distance: Int,
        checkSendFileResultCallback: ((BluetoothDevice, Byte) -> Unit)? = null,
        fileResultCallback: ((BluetoothDevice, Long, Long) -> Unit)? = null,
    ): FileCommand<SendRoutePlanFileBean> = fileCommand<SendRoutePlanFileBean>(
        RoutePlanServiceFactory().getMessage(
            RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND, arrayOf(routePlanId.toString()), arrayOf(languageType),
            file, desc, distance
        ),
        WriteCommand.SendRoadPlanFile
    ).apply {
        // The bean keeps the id and type for the result setter. The index starts at 1.
        sendRoutePlanFileBean.id = routePlanId
        sendRoutePlanFileBean.fileType = languageType
        sendRoutePlanFileBean.index = 1
        // Either a completed file add or a route plan command header ends the send. A null header
        // does not.
        isReceiveFinish = { check, stored -> check != null && (RoutePlanFileAddComplete(check, stored) || IsRoutePlanFileCommand(check, stored)) }
        // The result setter gets the command itself so it can fill the bean.
        translation = RoutePlanFileResultSetter(this)
        // Progress is computed against the file bytes, and fileResultCallback receives it.
        onSendDataListener = RoutePlanFileSingleChannelProgress(this, file, fileResultCallback, this@IGPDeviceManager)
        // Each header checked passes its status byte, index 7, to the app. Nothing is passed
        // without a header or a device.
        setOnCheckDataBytes { check -> val device = bluetoothDevice; if (check != null && device != null) checkSendFileResultCallback?.invoke(device, check[7]) }
    }

    /** Makes the route the device's current one; the result is the device's status (0: in use). */
    fun setRoutePlanFile(routePlanId: Long, fileType: String): BaseCommand<Byte> = command(
        RoutePlanServiceFactory().getMessage(RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE, arrayOf(routePlanId.toString()), arrayOf(fileType)),
        WriteCommand.SetRoadPlanFile, IsRoutePlanFileCommand, RoutePlanFileDeleteResponseStatus
    )

    /**
     * Ids and file types are sent as two arrays in the same order, so position i of each array
     * describes the same route.
     */
    fun deleteRoutePlanFile(routes: List<DeleteRouteBean>): BaseCommand<Byte> = command(
        RoutePlanServiceFactory().getMessage(
            RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL,
            routes.map { it.id }.toTypedArray(), routes.map { it.fileType }.toTypedArray()
        ),
        WriteCommand.DeleteRoadPlanFile, RoutePlanFileDeleteResponseCheck, RoutePlanFileDeleteResponseStatus
    )

    /**
     * The new name is passed as the factory's fileName.
     */
    fun modifyRoutPlanFileName(routePlanId: Long, fileType: String, name: String): BaseCommand<Boolean> = boolCommand(
        RoutePlanServiceFactory().getMessage(RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_RENAME, arrayOf(routePlanId.toString()), arrayOf(fileType), fileName = name),
        WriteCommand.ModifyRoutPlanFileName, ModifyRoutePlanFileNameCheck
    )
    // </editor-fold>

    // <editor-fold desc="workouts">
    private fun workout(
        operation: Common.SERVICE_OPERATE_TYPE, sub: Training.TRAINING_SUB_OPERATE_TYPE, fileID: Long? = null, name: String? = null, period: Int? = null,
        objective: Training.training_object_msg? = null, type: Training.TRAINING_TYPE? = null, time: Int? = null,
        fileType: Training.TRAINING_FILE_TYPE? = Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_INVALIDE, fileData: ByteArray? = null,
        list: List<Training.training_list_message>? = null, range: Common.file_list_get_message? = null,
    ) = WorkoutServiceFactory().getMessage(operation, sub, fileID, name, period, objective, type, time, fileType, fileData, list, range)

    /**
     * Reads the workout module info with the GET_MODULE_INFO sub operation.
     */
    fun readWorkoutModuleInformation(): BaseCommand<Training.training_message> = command(
        workout(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET, Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO),
        WriteCommand.ReadWorkoutModuleInformation, WorkoutModuleInformationCommandMatcher, WorkoutModuleInformationParser
    )

    /**
     * Parses the reply with the module information parser and returns only its list info.
     */
    fun readWorkoutListInformation(): BaseCommand<Common.file_list_get_message> = command(
        workout(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET, Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM),
        WriteCommand.ReadWorkoutListInformation, WorkoutListInformationCommandMatcher
    ) { stored, check -> WorkoutModuleInformationParser(stored, check).trainingListGetMsg }

    /**
     * Needs a range, unlike the other list reads, which take it as optional.
     */
    fun readWorkoutListByRange(range: Common.file_list_get_message): BaseCommand<Training.training_message> = command(
        workout(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET, Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST, range = range),
        WriteCommand.ReadWorkoutListByRange, WorkoutListByRangeCommandMatcher, WorkoutListByRangeParser
    )

    /**
     * Sends only the file info (ADD_FILE without file data). It finishes on a completed training
     * data add, and a null header does not finish it.
     */
    fun sendTrainingDataInfo(id: Long, name: String, period: Int, type: Training.TRAINING_TYPE, time: Int, fileType: Training.TRAINING_FILE_TYPE): BaseCommand<Boolean> = boolCommand(
        workout(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD, Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE, id, name, period, type = type, time = time, fileType = fileType),
        WriteCommand.TrainingDataInfo
    ) { check, stored -> check != null && TrainingDataAddComplete(check, stored) }

    /**
     * Sends the workout file with its info in one ADD_FILE message on channel 1.
     */
    fun sendWorkout(
        id: Long, name: String, period: Int, trainingObjectMessage: Training.training_object_msg?, type: Training.TRAINING_TYPE, time: Int,
        fileType: Training.TRAINING_FILE_TYPE, fileData: ByteArray, onProgress: ((Long, Long) -> Unit)? = null, onError: ((CommandError) -> Unit)? = null,
    ): FileCommand<Long> = fileCommand<Long>(
        workout(
            Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_ADD, Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE,
            id, name, period, trainingObjectMessage, type, time, fileType, fileData
        ),
        WriteCommand.SendWorkoutFile
    ).apply {
        // The bean keeps the id for WorkoutFileIdProvider, which produces the result.
        sendWorkoutFileBean.id = id
        // Finishes like sendTrainingDataInfo: on a completed training data add.
        isReceiveFinish = { check, stored -> check != null && TrainingDataAddComplete(check, stored) }
        translation = WorkoutFileIdProvider(this)
        // Progress is computed against fileData, and onProgress receives it.
        onSendDataListener = TrainingFileSendCallback(this, this@IGPDeviceManager, fileData, onProgress)
        // onError runs only for results whose error type is not OK; successful results do not
        // reach it.
        onResult = { _, _, error -> if (error.errorType != CommandErrorType.OK) onError?.invoke(error) }
    }

    /**
     * SET_USE with the workout's id and file type.
     */
    fun sendUseWorkout(workout: WorkoutFileData): BaseCommand<Boolean> = boolCommand(
        workout(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET, Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_SET_USE, workout.id, fileType = workout.fileType),
        WriteCommand.SendUseWorkout, IsWorkoutUseCommand
    )

    /**
     * DEL_FILE with the list given.
     */
    fun deleteWorkout(list: List<Training.training_list_message>): BaseCommand<Boolean> = boolCommand(
        workout(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_DEL, Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE, list = list),
        WriteCommand.DeleteWorkout, DeleteWorkoutCheck
    )

    /**
     * Both the check and the accept test have to pass for the header to end the command.
     */
    fun modifyWorkoutFileName(id: Long, name: String): BaseCommand<Boolean> = boolCommand(
        workout(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET, Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME, id, name),
        WriteCommand.ModifyWorkoutFileName
    ) { check, stored -> ModifyWorkoutFileNameCheck(check, stored) && ModifyWorkoutFileNameAccept(check, stored) }
    // </editor-fold>

    // <editor-fold desc="maps">
    private fun map(operation: com.melnevel.blelib.bean.Map.MAP_OPERATE_TYPE, vararg data: MapData) = MapManagementServiceFactory().getMessage(operation, *data)

    /**
     * The list is parsed by the device type; with no stored bytes an empty array is parsed, and
     * without a type the result is null.
     */
    fun readMapList(): BaseCommand<List<MapData>> = command(
        map(com.melnevel.blelib.bean.Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_LIST_GET), WriteCommand.ReadMapList, MapListCommandMatcher
    ) { stored, _ -> igpDeviceType?.parseMapList(stored ?: ByteArray(0)) }

    /**
     * Progress replies have the same format as the map list and go through the same parser.
     */
    fun readMapUpdateProgress(): BaseCommand<List<MapData>> = command(
        map(com.melnevel.blelib.bean.Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_PROGRESS_GET), WriteCommand.MapUpdateProgress, MapUpdateProgressCommandMatcher
    ) { stored, _ -> igpDeviceType?.parseMapList(stored ?: ByteArray(0)) }

    /** Starts the download of the maps; the reply lists the maps the device is downloading. */
    fun sendDownloadMap(vararg data: MapData): BaseCommand<List<MapData>> = command(
        map(com.melnevel.blelib.bean.Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_DOWNLOAD, *data), WriteCommand.DownloadMap, DownloadMapMatcher
    ) { stored, _ -> igpDeviceType?.parseMapList(stored ?: ByteArray(0)) }

    /**
     * The result is the status byte that MapUpdateStatusReader reads.
     */
    fun sendUpdateMap(vararg data: MapData): BaseCommand<Byte> = command(
        map(com.melnevel.blelib.bean.Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE, *data), WriteCommand.UpdateMap, IsMapUpdateCommand, MapUpdateStatusReader
    )

    fun deleteMap(data: MapData): BaseCommand<Byte> = command(
        map(com.melnevel.blelib.bean.Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ASSIGN_DEL, data), WriteCommand.DeleteMap, DeleteMapFilter, DeleteMapStatusReader
    )

    /**
     * The area type is the only field set in the map data.
     */
    fun deleteAllMapInSpecifiedIsland(areaType: Int): BaseCommand<Byte> = command(
        map(com.melnevel.blelib.bean.Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_ALL_DEL, MapData(areaType = areaType)),
        WriteCommand.DeleteAllMapInInSpecifiedIsland, DeleteAllMapInSpecifiedIslandFilter, DeleteAllMapInSpecifiedIslandStatusReader
    )

    /**
     * 1 turns rotation on, 0 off.
     */
    fun configMapRotation(isRotate: Boolean): BaseCommand<Boolean> = boolCommand(
        map(com.melnevel.blelib.bean.Map.MAP_OPERATE_TYPE.enum_MAP_CONFIG_CMD, MapData(config = if (isRotate) 1 else 0)),
        WriteCommand.ConfigMapRotation, ConfigMapRotationFilter
    )

    /**
     * The new map service has no pbfactory, so message() builds the header from the service and
     * operation numbers. The fill block can add a range or a map list.
     */
    private fun mapNew(operation: MapNew.map_op_type, fill: MapNew.map_new_msg.Builder.() -> Unit = {}) = message(
        Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW.number, operation.number,
        MapNew.map_new_msg.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW).setMapOpType(operation).apply(fill).build().toByteArray()
    )

    /**
     * May be null when the parser finds no list info.
     */
    fun readNavigationMapListInfo(): BaseCommand<Common.file_list_get_message?> = command(
        mapNew(MapNew.map_op_type.MAP_OP_LIST_NUM_GET), WriteCommand.ReadNavigationMapListInfo, NavigationMapListInfoPredicate, NavigationMapListInfoParser
    )

    /**
     * The range goes in as the message's list request.
     */
    fun readNavigationMapList(range: Common.file_list_get_message): BaseCommand<List<MapNew.map_list_message>?> = command(
        mapNew(MapNew.map_op_type.MAP_OP_LIST_GET) { mapListGetMsg = range }, WriteCommand.ReadNavigationMapList, NavigationMapListCommandMatcher, NavigationMapListParser
    )

    /** Every navigation map on the device, read page by page. */
    fun readAllNavigationMapList(): Flow<List<MapNew.map_list_message>> = flow {
        // The flow is cold, so no command is sent until it is collected. A null info counts as 0
        // maps, and the flow then emits an empty list.
        val info = readNavigationMapListInfo().await()
        val total = info?.fileNum ?: 0
        val maps = mutableListOf<MapNew.map_list_message>()
        var start = 0
        while (start < total) {
            // Asks for at most 20 maps from start. Example: with 45 maps the requests cover 0..19,
            // 20..39 and 40..44.
            val page = readNavigationMapList(Common.file_list_get_message.newBuilder().setFileNum(total).setFileIndexStart(start).setFileIndexEnd(minOf(total, start + PAGE) - 1).build()).await()
            // Stops early on a missing or empty page, so what has been read so far is still
            // emitted.
            if (page.isNullOrEmpty()) break
            maps += page
            // Advances by the number actually returned, so a short page is asked again from where
            // it stopped.
            start += page.size
        }
        emit(maps)
    }

    /**
     * All maps given go in one DELETE message.
     */
    fun deleteNavigationMap(maps: List<MapNew.map_list_message>): BaseCommand<Boolean> = boolCommand(
        mapNew(MapNew.map_op_type.MAP_OP_DELETE) { addAllMapListMsg(maps) },
        WriteCommand.DeleteNavigationMap, DeleteNavigationMapFilter
    )

    /**
     * Sent as a general file operation of type MAP; the reply's status byte at index 7 must be 0
     * for success.
     */
    fun sendNavigationMapFile(data: ByteArray, fileName: String, onProgress: ((Int) -> Unit)? = null): FileCommand<Boolean> =
        fileCommand<Boolean>(fileMessage(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_MAP, fileName, data), WriteCommand.SendNavigationMapFile).apply {
            // A null header never ends the send.
            isReceiveFinish = { check, stored -> check != null && NavigationMapFileAddComplete(check, stored) }
            translation = { _, check -> check != null && check[7] == 0.toByte() }
            onSendDataListener = NavigationMapProgressListener(kotlin.jvm.internal.Ref.IntRef(), data, onProgress)
        }
    // </editor-fold>

    // <editor-fold desc="road books">
    private fun routeBook(operation: Common.SERVICE_OPERATE_TYPE, sub: RouteBook.ROUTE_BOOK_SUB_OP_TYPE, fill: RouteBook.route_book_data_msg.Builder.() -> Unit = {}) = message(
        Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK.number, operation.number,
        RouteBook.route_book_data_msg.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK).setOperateType(operation).setSubOperateType(sub).apply(fill).build().toByteArray(),
        secondOperation = sub.number
    )

    /**
     * The sub operation is also written into the header's second operation byte.
     */
    fun readElectronicRoadBookNum(): BaseCommand<Common.file_list_get_message?> = command(
        routeBook(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET, RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET),
        WriteCommand.ReadElectronicRoadBookNum, ReadElectronicRoadBookNumMatcher, ReadElectronicRoadBookNumParser
    )

    /**
     * The range goes in as the route book list request.
     */
    fun readElectronicRoadBookList(range: Common.file_list_get_message): BaseCommand<List<RouteBook.route_book_infor_message>?> = command(
        routeBook(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET, RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET) { routeBookListGetMsg = range },
        WriteCommand.ReadElectronicRoadBookList, ReadElectronicRoadBookListMatcher, ReadElectronicRoadBookListParser
    )

    /**
     * One route book message with only the id set.
     */
    fun useElectronicRoadBook(id: Int): BaseCommand<Boolean> = boolCommand(
        routeBook(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_SET, RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE) {
            addRouteBookInforMsg(RouteBook.route_book_infor_message.newBuilder().setId(id))
        },
        WriteCommand.UseElectronicRoadBook, UseElectronicRoadBookFilter
    )

    /**
     * Uses the NONE sub operation with the id of the book to delete.
     */
    fun deleteElectronicRoadBook(id: Int): BaseCommand<Boolean> = boolCommand(
        routeBook(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_DEL, RouteBook.ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE) {
            addRouteBookInforMsg(RouteBook.route_book_infor_message.newBuilder().setId(id))
        },
        WriteCommand.UseElectronicRoadBook, DeleteElectronicRoadBookFilter
    )

    /**
     * Sent as a general file operation of type ROUTE_BOOK; status byte 7 equal to 0 means success.
     */
    fun sendElectronicRoadBookFile(data: ByteArray, fileName: String, onProgress: ((Int) -> Unit)? = null): FileCommand<Boolean> =
        fileCommand<Boolean>(fileMessage(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_ROUTE_BOOK, fileName, data), WriteCommand.SendElectronicRoadBookFile).apply {
            isReceiveFinish = { check, stored -> ElectronicRoadBookAddMatcher(check, stored) }
            translation = { _, check -> check != null && check[7] == 0.toByte() }
            onSendDataListener = ElectronicRoadBookProgressListener(kotlin.jvm.internal.Ref.IntRef(), data, onProgress)
        }
    // </editor-fold>

    // <editor-fold desc="themes and language">
    private fun theme(operation: Theme.enum_operate, fill: Theme.theme_message.Builder.() -> Unit = {}) = message(
        Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME.number, operation.number,
        Theme.theme_message.newBuilder().setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME).setOpCode(operation).apply(fill).build().toByteArray()
    )

    /**
     * The stored bytes are parsed as a theme message, and its theme info list is the result.
     */
    fun readAllTheme(): BaseCommand<List<Theme.theme_infor_msg>> = command(
        theme(Theme.enum_operate.THEME_OP_LIST_GET), WriteCommand.ReadAllTheme, AllThemeMatcher
    ) { stored, _ -> Theme.theme_message.parseFrom(stored).themeInfoList }

    /**
     * Only the theme index is set in the info.
     */
    fun useTheme(index: Int): BaseCommand<Boolean> = boolCommand(
        theme(Theme.enum_operate.THEME_OP_USE) { addThemeInfo(Theme.theme_infor_msg.newBuilder().setThemeIndex(index)) }, WriteCommand.UseTheme, UseThemeFilter
    )

    /**
     * The index picks the theme and the color is set with it.
     */
    fun setThemeColor(index: Int, color: Int): BaseCommand<Boolean> = boolCommand(
        theme(Theme.enum_operate.THEME_OP_SET) { addThemeInfo(Theme.theme_infor_msg.newBuilder().setThemeIndex(index).setThemeColor(color)) }, WriteCommand.SetThemeColor, SetThemeColorFilter
    )

    /**
     * Sends the same LIST_GET as readAllTheme; the matcher and parser pick out the dark mode
     * instead.
     */
    fun readDarkThemes(): BaseCommand<Theme.enum_theme_dark_mode?> = command(
        theme(Theme.enum_operate.THEME_OP_LIST_GET), WriteCommand.ReadDarkThemes, DarkThemesMatcher, ReadDarkThemesParser
    )

    /**
     * SET with only the dark mode filled in.
     */
    fun setDarkTheme(mode: Theme.enum_theme_dark_mode): BaseCommand<Boolean> = boolCommand(
        theme(Theme.enum_operate.THEME_OP_SET) { darkMode = mode }, WriteCommand.SetDarkTheme, IsDarkThemeCommand
    )

    /**
     * Builds the language pack message here and lets the factory wrap it.
     */
    fun readLanguagePackList(): BaseCommand<LanguagePack.language_pack_msg?> = command(
        LanguagePackServiceFactory().getMessage(
            LanguagePack.language_pack_msg.newBuilder()
                .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE)
                .setOperateType(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET)
                .setLanguageSubOperate(LanguagePack.LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_GET_LIST).build()
        ),
        WriteCommand.ReadLanguagePackList, LanguagePackListCommandMatcher, LanguagePackListParser
    )

    /**
     * Sent as a general file operation of type LANGUAGE, with success when status byte 7 is 0.
     */
    fun sendLanguagePackFileSingleChannel(file: ByteArray, fileName: String, onProgress: ((Int) -> Unit)? = null): FileCommand<Boolean> =
        fileCommand<Boolean>(fileMessage(GeneralFileOperation.file_operation_type.enum_FILE_TYPE_LANGUAGE, fileName, file), WriteCommand.AddLanguagePack).apply {
            isReceiveFinish = { check, stored -> LanguagePackAddMatcher(check, stored) }
            translation = { _, check -> check != null && check[7] == 0.toByte() }
            onSendDataListener = LanguagePackProgressListener(kotlin.jvm.internal.Ref.IntRef(), file, onProgress)
        }
    // </editor-fold>

    // <editor-fold desc="notifications, weather and ephemeris">
    fun sendMessageIncomingNotification(name: String, address: String?, body: String, time: String): BaseCommand<Boolean> = boolCommand(
        AlertNotificationServiceFactory().getMessage(
            Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE, Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE, UserPhone(address, name, body, time)
        ),
        WriteCommand.MessageIncomingNotification
    ) { check, stored -> IncomingNotificationMatcher(check, stored) || (check != null && SmsNoteCompleteMatcher(check, stored)) }

    /**
     * Number, name, content and time go in one UserPhone, and a null header does not end the
     * command.
     */
    fun sendPhoneCallIncomingNotification(name: String, number: String, content: String, time: String): BaseCommand<Boolean> = boolCommand(
        AlertNotificationServiceFactory().getMessage(
            Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_CALL, Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_CALL, UserPhone(number, name, content, time)
        ),
        WriteCommand.PhoneCallIncomingNotification
    ) { check, stored -> check != null && PhoneCallIncomingNotifyMatcher(check, stored) }

    /**
     * The matcher is built once for the operation given. The always-match fallback lets any header
     * it accepts end the command.
     */
    fun sendPhoneCallOperation(name: String, number: String, content: String, time: String, operation: Ins.INS_OPERATE_TYPE): BaseCommand<Boolean> {
        val matcher = PhoneCallOperationMatcher(operation)
        return boolCommand(
            AlertNotificationServiceFactory().getMessage(Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_CALL, operation, UserPhone(number, name, content, time)),
            WriteCommand.PhoneCallOperation
        ) { check, stored -> check != null && (matcher(check, stored) || PhoneCallOperationAlwaysMatch(check, stored)) }
    }

    /**
     * Both the command check and the accept test have to pass.
     */
    fun sendWeatherInformation(weather: WeatherData): BaseCommand<Boolean> = boolCommand(
        EnvironmentInformationServiceFactory().getMessage(Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER, Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_SEND, weather),
        WriteCommand.WeatherInformation
    ) { check, stored -> IsWeatherInformationCommand(check, stored) && WeatherInformationAccept(check, stored) }

    /** Tells the device why no weather comes: the weather service with no data. */
    fun sendWeatherError(error: WeatherErrorType): BaseCommand<Boolean> {
        // Only logs the error type; the message sent is the weather service with the NONE
        // operation and no data.
        log("NEW SDK", "天气获取失败 $error")
        return boolCommand(
            EnvironmentInformationServiceFactory().getMessage(Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER, Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_NONE),
            WriteCommand.WeatherInformation
        ) { check, stored -> IsWeatherErrorCommand(check, stored) && WeatherErrorAccept(check, stored) }
    }

    /**
     * The ephemeris goes as one pack, so the bean marks it as the last.
     */
    fun writeEphemerisData(weather: WeatherData, onProgress: ((Int) -> Unit)? = null): FileCommand<Boolean> {
        val pair = EnvironmentInformationServiceFactory().getMessage(Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_EPHEMERIS, Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_SEND, weather)
        return fileCommand<Boolean>(pair, WriteCommand.SendEphemeris).apply {
            writeEphemerisDataBean.isLastPack = true
            // A new WriteEphemerisDataFilter is made for each header checked. Either filter can
            // end the send.
            isReceiveFinish = { check, stored -> WriteEphemerisDataFilter(this)(check, stored) || WriteEphemerisDataSingleChannelFilter(check, stored) }
            translation = { _, check -> check != null && check[7] == 0.toByte() }
            // Progress is computed against the payload bytes, not the weather data.
            onSendDataListener = WriteEphemerisDataSingleChannelProgress(kotlin.jvm.internal.Ref.IntRef(), pair.first, onProgress)
        }
    }
    // </editor-fold>

    // <editor-fold desc="wifi, team, log">
    private fun wifi(operation: Wifi.WIFI_OPERATE_TYPE, data: Wifi.wifi_data_message? = null) = WiFiSettingServiceFactory().getMessage(operation, data)

    /**
     * True only when the first wifi data message has status 1; an empty list gives false.
     */
    fun readWiFiStatus(): BaseCommand<Boolean> = command(
        wifi(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_STATUS_GET), WriteCommand.ReadWiFiStatus, WiFiStatusCommandMatcher
    ) { stored, _ -> Wifi.wifi_msg.parseFrom(stored).wifiDataMsgList.firstOrNull()?.status == 1 }

    /**
     * Status 1 opens WiFi, 0 closes it. The same matcher as readWiFiStatus ends the write.
     */
    fun writeWiFiStatus(isOpen: Boolean): BaseCommand<Boolean> = boolCommand(
        wifi(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL, Wifi.wifi_data_message.newBuilder().setStatus(if (isOpen) 1 else 0).build()),
        WriteCommand.SetWiFiStatus, WiFiStatusCommandMatcher
    )

    /**
     * The device type parses the list, and without a type the result is null.
     */
    fun readWiFiList(): BaseCommand<List<WiFiData>> = command(
        wifi(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_LIST_GET), WriteCommand.ReadWiFiList, WifiListCommandMatcher
    ) { stored, _ -> igpDeviceType?.parseWiFiList(stored ?: ByteArray(0)) }

    /**
     * The password travels in the message's key field next to the SSID.
     */
    fun sendConnectWiFi(ssid: String, password: String): BaseCommand<Byte> = command(
        wifi(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID, Wifi.wifi_data_message.newBuilder().setSsid(ssid).setKey(password).build()),
        WriteCommand.ConnectWiFi, ConnectWiFiMatcher, ConnectWiFiConfirmStatusReader
    )

    /**
     * Sends all members in one message and ends on a completed team members set.
     */
    fun sendTeamMembersInfo(members: List<TeamInformationBean>): BaseCommand<Boolean> = boolCommand(
        TeamInformationServiceFactory().getMessage(members), WriteCommand.SendTeamMembersInfo
    ) { check, stored -> check != null && TeamMembersSetComplete(check, stored) }

    /**
     * May be null when the parser finds no log message.
     */
    fun readLogNumber(): BaseCommand<Log.log_msg?> = command(
        LogServiceFactory().getMessage(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET, Log.LOG_SUB_OPERATE_TYPE.enum_LOG_NUMBER_GET),
        WriteCommand.ReadLogNumber, LogNumberCommandMatcher, LogNumberParser
    )

    /** Reads the device's next log: its name and content. */
    fun readLog(): FileCommand<Log.log_msg> = fileCommand<Log.log_msg>(
        LogServiceFactory().getMessage(Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_GET, Log.LOG_SUB_OPERATE_TYPE.enum_LOG_GET),
        WriteCommand.ReadLog
    ).apply {
        // Each stored chunk goes to LogDataHandler as it arrives.
        onStoreDataListener = { LogDataHandler(it) }
        // Ends on the first header of the log service.
        isReceiveFinish = { check, _ -> check != null && TransmitCompleteCommand(check).mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_LOG.number.toByte() }
        // All stored bytes are parsed as one log message.
        translation = { stored, _ -> Log.log_msg.parseFrom(stored) }
    }
    // </editor-fold>

    companion object {
        /**
         * The MTU asked for at connection and before the first write.
         */
        private const val MTU = 247
        /**
         * Length of the confirm header; shorter device request headers are dropped.
         */
        private const val HEADER_SIZE = 20
        /**
         * Default send timeout of a raw command, in milliseconds.
         */
        private const val SEND_TIMEOUT = 6000L
        /**
         * Passed to setSendFileTag in the header of every general file operation.
         */
        private const val FILE_TAG: Byte = 0x55
        /**
         * Reported to updateFirmware's onResult when the command has no status.
         */
        private const val ERROR_STATUS: Byte = -1
        /**
         * Maps asked for per page by readAllNavigationMapList.
         */
        private const val PAGE = 20
    }
}
