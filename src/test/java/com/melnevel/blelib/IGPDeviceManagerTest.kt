/*
 * Each test gets a manager freshly connected in connect() and then plays the device side. It reads
 * what the manager wrote from the gatt shadow's latestWrittenBytes and answers by pushing bytes
 * through the characteristic-changed callback. Frames are built with Head20BytesInfo: a 20-byte
 * header followed by a protobuf payload.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.FileDownload
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.FirmwareData
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.device.DeviceInfo
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.Head20BytesInfo
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.CRC8
import java.nio.ByteBuffer
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A generation-4 device on Robolectric's Bluetooth shadows: the manager connects, discovers the
 * UART service, writes a command to its RX characteristic and reads the reply the device
 * notifies on TX.
 */
@RunWith(RobolectricTestRunner::class)
class IGPDeviceManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var manager: IGPDeviceManager
    private lateinit var gatt: BluetoothGatt
    /**
     * rx is the UART characteristic the manager writes commands to; tx is the one it listens on
     * for replies.
     */
    private lateinit var rx: BluetoothGattCharacteristic
    private lateinit var tx: BluetoothGattCharacteristic

    @Before
    fun connect() {
        val adapter = context.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(android.bluetooth.BluetoothAdapter.STATE_ON)
        val device: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
        manager = IGPDeviceManager(context).apply {
            igpDeviceType = DeviceInfo(
                DeviceInformation.DeviceInfo.newBuilder().setDevName("iGS630").setGeneration(4)
                    .setIsSupportProtoBuf(true).setSendFileMtuSize(4096).setDataReceiveTimeOut(6000).build()
            )
        }
        var ready = false
        manager.connect(device).useAutoConnect(false).done { ready = true }.enqueue()
        // Runs the queued connect so the shadow device has a gatt to fetch on the next line.
        idle()
        gatt = shadowOf(device).bluetoothGatts.last()
        // Nordic UART Service UUIDs: 6e400002 is RX, written by the phone, and 6e400003 is TX,
        // notified by the device.
        val uart = BluetoothGattService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        rx = BluetoothGattCharacteristic(
            UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"),
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        tx = BluetoothGattCharacteristic(
            UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ
        )
        // 0x2902 is the Client Characteristic Configuration descriptor, which is written to switch
        // notifications on for tx.
        tx.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
        uart.addCharacteristic(rx)
        uart.addCharacteristic(tx)
        // Generic Access with its Device Name characteristic, so discovery finds a standard
        // service besides the UART one.
        val access = BluetoothGattService(UUID.fromString("00001800-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        access.addCharacteristic(
            BluetoothGattCharacteristic(UUID.fromString("00002A00-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
        )
        // The services must be discoverable before notifyConnection, because the discovery that
        // follows the connection reports them.
        shadowOf(gatt).addDiscoverableService(access)
        shadowOf(gatt).addDiscoverableService(uart)
        // Lets enabling notifications on tx succeed in the shadow.
        shadowOf(gatt).allowCharacteristicNotification(tx)
        // Reports the link as connected, which starts discovery and the manager's setup; done then
        // sets ready.
        shadowOf(gatt).notifyConnection(device.address)
        waitFor { ready }
    }

    /** Runs the main looper, letting the BLE library's delayed steps come due. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

    /**
     * Uses a real-time deadline of five seconds, idling the looper and sleeping 5 ms so worker
     * threads progress. The last idle runs whatever the final step posted before the assertions
     * read state.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        idle()
        assertTrue("timed out", condition())
    }

    /** A reply of the device: 20-byte header (type 1 or 2, size, CRCs) and its payload. */
    private fun reply(type: Byte, payload: ByteArray, status: Byte = 0): ByteArray {
        // The header is built as a DEV_STATUS SEND frame for the payload, with its size and CRCs,
        // and its bytes are then patched.
        val header = Head20BytesInfo().apply {
            mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS
            modifyMainOperationByte(DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_SEND.number.toByte())
            setPbDataBytes(payload)
        }.confirmCommandByteArray()
        // Byte 0 becomes the frame type, and only type 2 has byte 7 replaced with status. A type-2
        // reply with status 1 fails the command with DeviceReturnsErrorCode in
        // anErrorCodeInTheReplyHeaderFailsTheCommandAfterItsRetries.
        header[0] = type
        header[7] = if (type == 2.toByte()) status else header[7]
        return header + payload
    }

    /**
     * Plays a device notification: it sets tx's value, calls the manager's gatt callback directly,
     * then idles so the manager handles it on the looper.
     */
    private fun notify(bytes: ByteArray) {
        // The value setter and the two-argument onCharacteristicChanged are deprecated since API
        // 33.
        @Suppress("DEPRECATION")
        tx.value = bytes
        @Suppress("DEPRECATION")
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx)
        idle()
    }

    @Test
    fun readDeviceStatusIsWrittenToTheUartAndItsReplyParsedOnceComplete() {
        var result: DevStatus.dev_status_msg? = null
        var error: CommandError? = null
        // The callback gets the parsed status and a CommandError, which is set with OK on success.
        manager.readDeviceStatus().enqueue { _, status, err -> result = status; error = err }
        waitFor { shadowOf(gatt).latestWrittenBytes != null }

        // One frame: the 20-byte header (CRC8 of the payload at 9, of bytes 0..18 at 19), then the payload.
        val written = shadowOf(gatt).latestWrittenBytes
        val header = TransmitCompleteCommand(written.copyOfRange(0, 20))
        val payload = written.copyOfRange(20, written.size)
        assertEquals(Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS.ordinal.toByte(), header.mainService)
        assertEquals(DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_GET, DevStatus.dev_status_msg.parseFrom(payload).opType)
        assertEquals(payload.size, header.dataSize)
        assertEquals(CRC8.calcCrc8(payload), header.protoBufCRC)
        assertEquals(CRC8.calcCrc8(written.copyOfRange(0, 19)), header.totalCRC)

        // The reply comes in two notifications; the first half alone finishes nothing.
        val status = DevStatus.dev_status_msg.newBuilder()
            .setServiceType(Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS)
            .setOpType(DevStatus.DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_SEND)
            .setDevCyclingStatusMsg(DevStatus.dev_cycling_status_massage.newBuilder().setDevCyclingStatus(DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING))
            .build().toByteArray()
        val frame = reply(1, status)
        // The first 24 bytes are the whole 20-byte header plus 4 payload bytes, so the frame is
        // still short of the size the header announces.
        notify(frame.copyOfRange(0, 24))
        // Sleeping in real time and then idling gives background parsing a chance to run, so
        // assertNull shows the manager waits for the rest of the frame.
        Thread.sleep(50)
        idle()
        assertNull(result)
        notify(frame.copyOfRange(24, frame.size))
        waitFor { result != null }
        assertEquals(CommandErrorType.OK, error!!.errorType)
        assertEquals(DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING, result!!.devCyclingStatusMsg.devCyclingStatus)
        assertEquals(0, manager.taskSize)
    }

    @Test
    fun anErrorCodeInTheReplyHeaderFailsTheCommandAfterItsRetries() {
        var error: CommandError? = null
        // retry(0) means the command is not resent, so the first error reply ends it.
        manager.readDeviceStatus().retry(0).enqueue { _, _, err -> error = err }
        waitFor { shadowOf(gatt).latestWrittenBytes != null }
        notify(reply(2, ByteArray(0), status = 1))
        waitFor { error != null }
        assertEquals(CommandErrorType.DeviceReturnsErrorCode, error!!.errorType)
        // After the failure, the manager's write state is back to IDLE, ready for the next
        // command.
        assertEquals(WriteCommand.IDLE, manager.currentTaskStatus)
    }

    @Test
    fun aRideFileWhoseInformationIsCutShortFailsTheReadAfterItsRetries() {
        var error: CommandError? = null
        manager.readActivityFitFile(1000L, 3).retry(0).enqueue { _, _, err -> error = err }
        waitFor { shadowOf(gatt).latestWrittenBytes != null }

        // A file frame: the size of the file information, the information (its last byte missing), the file.
        val info = FileDownload.file_download.newBuilder().setFileSize(3).setFileId(1000).setFileName("1000.fit").build().toByteArray().let { it.copyOf(it.size - 1) }
        // ByteBuffer writes the length big-endian in four bytes. The three trailing bytes are the
        // file's content, matching setFileSize(3).
        val payload = ByteBuffer.allocate(4).putInt(info.size).array() + info + byteArrayOf(1, 2, 3)
        val header = Head20BytesInfo().apply {
            mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA
            modifyMainOperationByte(CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET.number.toByte())
            setSendFileTag(0x55)
            setPbDataBytes(payload)
        }.confirmCommandByteArray()
        notify(header + payload)
        waitFor { error != null }
        // The framing is consistent, so the failure comes from decoding the info and is reported
        // as SDKDecodeFailure.
        assertEquals(CommandErrorType.SDKDecodeFailure, error!!.errorType)
        assertEquals(0, manager.taskSize)
    }

    @Test
    fun aWeatherRequestTheDeviceSendsByItselfReachesItsListener() {
        var asked = false
        manager.setOnNeedWeather { asked = true }
        // A header-only BACK/WEATHER/GET frame with no payload, sent while no command is pending.
        val request = Head20BytesInfo().apply {
            mainServiceType = Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK
            modifySecondServiceByte(Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER.number.toByte())
            modifyMainOperationByte(Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_GET.number.toByte())
        }.confirmCommandByteArray()
        notify(request)
        // Only the listener from setOnNeedWeather can set asked, so reaching true shows the
        // manager routed the unsolicited frame to it.
        waitFor { asked }
    }

    @Test
    fun anSmsReachesTheDeviceWithTheNumberAndTheContactNameInTheirOwnFields() {
        manager.sendMessageIncomingNotification("Bob", "+4987654321", "See you", "2026-12-16 04:01").enqueue { _, _, _ -> }
        waitFor { shadowOf(gatt).latestWrittenBytes != null }
        val written = shadowOf(gatt).latestWrittenBytes
        // The payload after the 20-byte header parses as ins_msg. telNum is a bytes field, hence
        // toStringUtf8, while name and content are strings.
        val data = Ins.ins_msg.parseFrom(written.copyOfRange(20, written.size)).insDataMsg
        assertEquals("+4987654321", data.telNum.toStringUtf8())
        assertEquals("Bob", data.name)
        assertEquals("See you", data.content)
    }

    @Test
    fun theProgressOfAnAcceptedFirmwareUpdateReachesTheUpdate() {
        var status: Byte? = null
        var progress = -1
        // The first callback receives the device's accept status; the second receives its download
        // progress.
        manager.updateFirmware(FirmwareData(url = "http://127.0.0.1/firmware.bin"), { _, s -> status = s }, { _, p -> progress = p })
        waitFor { shadowOf(gatt).latestWrittenBytes != null }
        val update = Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE.number.toByte()
        val firmware = Common.service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE
        // A confirm frame for firmware MCU_UPDATE with status 0 stands for the device accepting
        // the update.
        notify(ConfirmCommand(firmware.number.toByte(), 0xFF.toByte(), update, status = 0).getByte())
        waitFor { status != null }
        assertEquals(0.toByte(), status)

        // The device then downloads and reports how far it got, by itself.
        val report = Firmware.firmware_msg.newBuilder().setServiceType(firmware)
            .setFirmwareOperateType(Firmware.FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE)
            .setFirmwareDataMsg(Firmware.firmware_data_message.newBuilder().setProcess(42)).build().toByteArray()
        // An unsolicited firmware MCU_UPDATE frame carrying process 42, which must reach the
        // progress callback rather than the status one.
        val header = Head20BytesInfo().apply {
            mainServiceType = firmware
            modifyMainOperationByte(update)
            setPbDataBytes(report)
        }.confirmCommandByteArray()
        notify(header + report)
        waitFor { progress == 42 }
    }
}
