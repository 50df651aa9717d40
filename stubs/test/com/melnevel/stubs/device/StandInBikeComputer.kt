/*
 * Stand-in for a generation-4 bike computer (named "iGS630") that the app reaches over Bluetooth LE.
 * No device exists here: this plain stand-in lives on Robolectric's Bluetooth shadows (test class path,
 * hence stubs/test) so that the app's managers (blelib's IGPDeviceManager on Nordic's BleManager) can
 * connect and run their jobs against it.
 *
 * It accepts the GATT connection, offers the services the managers look up (Generic Access, Battery,
 * Device Information and the UART channel), reads each command written to the UART (20-byte header and
 * protobuf payload, as blelib's pbfactory frames it) and notifies its answer: reads return its state
 * (DeviceState, held in the project's protobuf messages), writes change it. It passes no check of the
 * app's: a bond request is taken only while it is bound to no one, and the pairing code the app sends is
 * only shown on its screen (DeviceState.screen) for the rider to read and type into the app.
 */
package com.melnevel.stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.protobuf.MessageLite
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.FileDownload
import com.melnevel.blelib.device.DeviceInfo
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.CRC8
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.UUID
import org.robolectric.Shadows.shadowOf

/**
 * A test sets it up in two lines and connects to the device it hands back:
 * ```
 * val computer = StandInBikeComputer()
 * val device = computer.switchOn(context)          // Bluetooth on; the device answers connectGatt
 * manager.igpDeviceType = computer.deviceInfo       // what the app's device catalog says of it
 * manager.connect(device).useAutoConnect(false).enqueue()
 * ```
 * [state] is what the device holds; a test reads or changes it as a rider would on the device.
 */
class StandInBikeComputer(
    val name: String = "iGS630",
    val address: String = "C8:47:8C:00:06:30",
    val state: DeviceState = DeviceState(),
) {
    lateinit var device: BluetoothDevice
        private set

    /** The connection the app holds now, null while none. */
    var gatt: BluetoothGatt? = null
        private set

    private val main = Handler(Looper.getMainLooper())
    private lateinit var context: Context

    /** Its name on the air: in its bootloader (DFU mode) the name ends in "_U". */
    val advertisedName: String
        get() = if (state.inDfu) "${name}_U" else name
    private val received = ByteArrayOutputStream()
    private lateinit var tx: BluetoothGattCharacteristic
    private lateinit var battery: BluetoothGattCharacteristic
    private lateinit var reports: BluetoothGattCharacteristic

    /** The device as the app's device catalog describes it (DeviceInformation of the server's catalog). */
    val deviceInfo: DeviceInfo
        get() = DeviceInfo(
            DeviceInformation.DeviceInfo.newBuilder().setDevName(name).setGeneration(4).setIsSupportProtoBuf(true)
                .setSendFileMtuSize(MTU_PAYLOAD).setDataReceiveTimeOut(6000).build()
        )

    /** Turns the phone's Bluetooth on and the device on: it advertises and answers a GATT connection. */
    fun switchOn(context: Context): BluetoothDevice {
        val adapter = context.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        this.context = context
        device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(advertisedName)
        shadowOf(device).setGattConnectionInterceptor { accept(it) }
        advertise(context)
        return device
    }

    /**
     * Advertises, as the device does while it is on: the phone's scans (the app's, through Nordic's scanner)
     * get a connectable legacy advertisement with its name and manufacturer data (company 0xFFFF, then
     * its address), which the app hands to the server to learn the model.
     */
    fun advertise(context: Context) {
        val scanner = shadowOf(context.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner)
        val result = ScanResult(device, LEGACY_CONNECTABLE, BluetoothDevice.PHY_LE_1M, ScanResult.PHY_UNUSED, ScanResult.SID_NOT_PRESENT, -59, -50, 0, advertisement(), System.nanoTime())
        // scans started from now on find it; the ones running hear it now
        scanner.addScanResult(result)
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** The advertised data: flags, the complete local name, the manufacturer specific data. */
    private fun advertisement(): ScanRecord {
        val manufacturer = byteArrayOf(0xFF.toByte(), 0xFF.toByte()) + manufacturerData
        val bytes = byteArrayOf(2, 0x01, 0x06) +
            byteArrayOf((advertisedName.length + 1).toByte(), 0x09) + advertisedName.toByteArray() +
            byteArrayOf((manufacturer.size + 1).toByte(), 0xFF.toByte()) + manufacturer
        // the platform builds a ScanRecord only from the advertised bytes (a hidden factory)
        return ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
    }

    /** Manufacturer data after the company id: the device's address. */
    val manufacturerData: ByteArray
        get() = address.split(':').map { it.toInt(16).toByte() }.toByteArray()

    /** Changes the battery level and notifies it, as the device does when it drops. */
    fun setBatteryLevel(percent: Int) {
        state.battery = percent
        if (!::battery.isInitialized) return
        @Suppress("DEPRECATION")
        battery.value = byteArrayOf(percent.toByte())
        notify(battery, byteArrayOf(percent.toByte()))
    }

    /** Sends something of its own to the app (a status change, a weather request): a framed message. */
    fun send(frame: ByteArray) = notify(tx, frame)

    /**
     * What an accessory reports by itself on its third UART channel (a radar's targets …), while the app has
     * its data broadcast switched on: the accessory's header under the service and sub-operation, then the message.
     */
    fun report(service: Int, subOperation: Int, message: MessageLite) {
        if (!state.accessoryConfig.dataService.dataSwitch) return
        val payload = message.toByteArray()
        val header = byteArrayOf(
            1, service.toByte(), 0, 0xFF.toByte(), 0, subOperation.toByte(), 0xFF.toByte(),
            (payload.size shr 8).toByte(), payload.size.toByte(), CRC8.calcCrc8(payload), 1
        ) + ByteArray(8) { 0xFF.toByte() }
        // the header in its own packet, the payload after it
        notify(reports, header + CRC8.calcCrc8(header))
        notify(reports, payload)
    }

    /**
     * Tells or asks the app something by itself, as the device does (its riding status changed, it needs
     * weather or ephemeris): the service's message under its own header.
     */
    fun request(service: Common.service_type_index, message: MessageLite, secondService: Int = 0, operation: Int = 0) {
        val payload = message.toByteArray()
        send(Head20BytesInfo().apply {
            mainServiceType = service
            modifySecondServiceByte(secondService.toByte())
            modifyMainOperationByte(operation.toByte())
            setPbDataBytes(payload)
        }.confirmCommandByteArray() + payload)
    }

    /** Drops the connection, as when the device is switched off or goes out of range. */
    fun disconnect() {
        gatt?.let { main.post { shadowOf(it).notifyDisconnection(address) } }
        gatt = null
    }

    // <editor-fold desc="GATT server">
    private fun accept(gatt: BluetoothGatt) {
        this.gatt = gatt
        received.reset()
        val shadow = shadowOf(gatt)
        if (state.inDfu) return acceptInBootloader(shadow)
        val uart = service(UART_SERVICE)
        uart.addCharacteristic(characteristic(UART_RX, BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE))
        tx = characteristic(UART_TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY).also(uart::addCharacteristic)
        battery = characteristic(BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY, byteArrayOf(state.battery.toByte()))
        val information = service(DEVICE_INFORMATION)
        listOf(MANUFACTURER_NAME to state.manufacturer, FIRMWARE_REVISION to state.firmware, HARDWARE_REVISION to state.hardware, SOFTWARE_REVISION to state.software)
            .forEach { (uuid, text) -> information.addCharacteristic(characteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ, text.toByteArray())) }
        reports = characteristic(THIRD_UART_TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY)
        val third = service(THIRD_UART_SERVICE).apply { addCharacteristic(reports) }
        listOf(
            service(GENERIC_ACCESS).apply { addCharacteristic(characteristic(DEVICE_NAME, BluetoothGattCharacteristic.PROPERTY_READ, name.toByteArray())) },
            service(BATTERY_SERVICE).apply { addCharacteristic(battery) },
            information,
            uart,
            third,
        ).forEach(shadow::addDiscoverableService)
        shadow.allowCharacteristicNotification(tx)
        shadow.allowCharacteristicNotification(reports)
        shadow.allowCharacteristicNotification(battery)
        main.post {
            shadow.setGattCallback(Listening(shadow.gattCallback))
            shadow.notifyConnection(address)
        }
    }

    /** In its bootloader it offers the Secure DFU service alone. */
    private fun acceptInBootloader(shadow: org.robolectric.shadows.ShadowBluetoothGatt) {
        val controlPoint = characteristic(Bootloader.CONTROL_POINT, BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY)
        // it installs the image for a moment after its last answer, then restarts as the computer
        bootloader = Bootloader(state, { notify(controlPoint, it) }) { main.postDelayed({ disconnect(); switchOn(context) }, INSTALL_MILLIS) }
        shadow.addDiscoverableService(service(Bootloader.SERVICE).apply {
            addCharacteristic(controlPoint)
            addCharacteristic(characteristic(Bootloader.PACKET, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE))
        })
        shadow.allowCharacteristicNotification(controlPoint)
        main.post {
            shadow.setGattCallback(Listening(shadow.gattCallback))
            shadow.notifyConnection(address)
        }
    }

    private var bootloader: Bootloader? = null

    private fun service(uuid: UUID) = BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)

    private fun characteristic(uuid: UUID, properties: Int, value: ByteArray? = null) =
        BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
            if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
                addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_WRITE or BluetoothGattDescriptor.PERMISSION_READ))
            }
            @Suppress("DEPRECATION")
            value?.let { this.value = it }
        }

    /** Notifies in packets of the connection's payload size, each on its own turn of the main looper. */
    private fun notify(characteristic: BluetoothGattCharacteristic, bytes: ByteArray) {
        bytes.asList().chunked(MTU_PAYLOAD).forEach { packet ->
            main.post {
                val gatt = gatt ?: return@post
                @Suppress("DEPRECATION")
                characteristic.value = packet.toByteArray()
                @Suppress("DEPRECATION")
                shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic)
            }
        }
    }

    /**
     * Collects what is written to the UART until a whole frame (header and the payload it announces) is in.
     * The header holds the payload size in 16 bits: a longer payload ends where its size matches them and
     * its CRC8 the header's.
     */
    private fun receive(bytes: ByteArray) {
        received.write(bytes)
        while (received.size() >= HEADER) {
            val all = received.toByteArray()
            val header = TransmitCompleteCommand(all.copyOfRange(0, HEADER))
            var end = HEADER + if (header.commandType == 1.toByte()) header.dataSize else 0
            while (header.commandType == 1.toByte() && end <= all.size && CRC8.calcCrc8(all.copyOfRange(HEADER, end)) != header.protoBufCRC) end += 0x10000
            if (all.size < end) return
            received.reset()
            received.write(all, end, all.size - end)
            val inDfu = state.inDfu
            val answer = Dispatcher(state).answer(header, all.copyOfRange(HEADER, end))
            answer?.let { send(it.frame(header)) }
            // asked to update its BLE firmware, it restarts in its bootloader: the link drops, it advertises as "<name>_U"
            if (state.inDfu && !inDfu) main.post { disconnect(); switchOn(context) }
        }
    }

    /** The app's callback, with the device listening to what is written to its UART. */
    private inner class Listening(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // a copy: the writer may fill the same buffer with its next packet
            val written = shadowOf(gatt).latestWrittenBytes?.copyOf()
            // the write completes on a later turn, as over the air (the shadow would nest each packet's write in the last)
            main.post {
                app.onCharacteristicWrite(gatt, characteristic, status)
                when (characteristic.uuid) {
                    UART_RX -> written?.let(::receive)
                    Bootloader.CONTROL_POINT -> written?.let { bootloader?.control(it) }
                    Bootloader.PACKET -> written?.let { bootloader?.packet(it) }
                }
            }
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, value, status)
        @Deprecated("platform form before API 33")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            @Suppress("DEPRECATION") app.onCharacteristicRead(gatt, characteristic, status)
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) =
            app.onCharacteristicChanged(gatt, characteristic, value)
        @Deprecated("platform form before API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) =
            @Suppress("DEPRECATION") app.onCharacteristicChanged(gatt, characteristic)
        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int, value: ByteArray) =
            app.onDescriptorRead(gatt, descriptor, status, value)
        @Deprecated("platform form before API 33")
        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            @Suppress("DEPRECATION") app.onDescriptorRead(gatt, descriptor, status)
        // answered on a later turn too, as over the air (Nordic DFU sets up its wait for it after writing)
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            main.post { app.onDescriptorWrite(gatt, descriptor, status) }
        }
        override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) = app.onReliableWriteCompleted(gatt, status)
        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(gatt, rssi, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
        override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyUpdate(gatt, txPhy, rxPhy, status)
        override fun onPhyRead(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyRead(gatt, txPhy, rxPhy, status)
        override fun onServiceChanged(gatt: BluetoothGatt) = app.onServiceChanged(gatt)
    }
    // </editor-fold>

    /** What the device answers a command with: a message (header type 1) or a status (header type 2). */
    sealed class Answer {
        abstract fun frame(request: TransmitCompleteCommand): ByteArray

        /**
         * The message, under the request's service and the operation the device answers with (and the
         * request's second operation, or the one the device names).
         */
        class Message(private val operation: Int, private val message: MessageLite, private val secondOperation: Int? = null) : Answer() {
            override fun frame(request: TransmitCompleteCommand): ByteArray {
                val payload = message.toByteArray()
                return Head20BytesInfo().apply {
                    mainServiceType = Common.service_type_index.forNumber(request.mainService.toInt())
                    modifySecondServiceByte(request.secondService)
                    modifyMainOperationByte(operation.toByte())
                    modifySecondOperationByte(secondOperation?.toByte() ?: request.secondOperation)
                    setPbDataBytes(payload)
                }.confirmCommandByteArray() + payload
            }
        }

        /**
         * The message under the request's own service and operation bytes, as an accessory answers (and the
         * language service, with the sub-operation answered as its second operation).
         */
        class Reply(private val message: MessageLite, private val secondOperation: Byte? = null) : Answer() {
            override fun frame(request: TransmitCompleteCommand): ByteArray {
                val payload = message.toByteArray()
                val header = byteArrayOf(
                    1, request.mainService, request.secondService, 0xFF.toByte(), request.mainOperation, secondOperation ?: request.secondOperation, 0xFF.toByte(),
                    (payload.size shr 8).toByte(), payload.size.toByte(), CRC8.calcCrc8(payload), 1
                ) + ByteArray(8) { 0xFF.toByte() }
                return header + CRC8.calcCrc8(header) + payload
            }
        }

        /**
         * A file the device sends (a ride's FIT file …): header type 1 with the file tag, then the
         * size of the file information, the information (file_download) and the file.
         */
        class File(private val operation: Int, private val info: FileDownload.file_download, private val file: ByteArray) : Answer() {
            override fun frame(request: TransmitCompleteCommand): ByteArray {
                val description = info.toByteArray()
                val payload = ByteBuffer.allocate(4).putInt(description.size).array() + description + file
                return Head20BytesInfo().apply {
                    mainServiceType = Common.service_type_index.forNumber(request.mainService.toInt())
                    modifySecondServiceByte(request.secondService)
                    modifyMainOperationByte(operation.toByte())
                    setSendFileTag(FILE_TAG)
                    setPbDataBytes(payload)
                }.confirmCommandByteArray() + payload
            }
        }

        /**
         * The request's header back with the device's status (0 done, else DeviceReturnStatus), under
         * another service and operation where the device answers so.
         */
        class Status(private val status: Int, private val service: Int? = null, private val operation: Int? = null, private val secondOperation: Int? = null) : Answer() {
            override fun frame(request: TransmitCompleteCommand): ByteArray = ConfirmCommand(
                service?.toByte() ?: request.mainService, request.secondService, operation?.toByte() ?: request.mainOperation, secondOperation?.toByte() ?: request.secondOperation, status.toByte()
            ).getByte()
        }
    }

    companion object {
        const val HEADER = 20
        const val FILE_TAG: Byte = 0x55
        /** ScanResult event type: legacy (0x10) and connectable (0x01). */
        const val LEGACY_CONNECTABLE = 0x11
        /** How long its bootloader takes to install a BLE firmware image before it restarts. */
        const val INSTALL_MILLIS = 1000L
        /** Packet payload of the MTU the managers ask for. */
        const val MTU_PAYLOAD = 244

        val GENERIC_ACCESS: UUID = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb")
        val DEVICE_NAME: UUID = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb")
        val BATTERY_SERVICE: UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
        val BATTERY_LEVEL: UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")
        val DEVICE_INFORMATION: UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        val MANUFACTURER_NAME: UUID = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb")
        val SOFTWARE_REVISION: UUID = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb")
        val HARDWARE_REVISION: UUID = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb")
        val FIRMWARE_REVISION: UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")
        val UART_SERVICE: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val UART_RX: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val UART_TX: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        /** The third UART channel, on which an accessory reports by itself. */
        val THIRD_UART_SERVICE: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca7e")
        val THIRD_UART_TX: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca7e")
        val CLIENT_CONFIGURATION: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
