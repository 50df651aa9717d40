/*
 * Buffers each channel 3 notification in the manager's receive command, then awaits a complete
 * request/response pair and routes it by its header bytes. Only pairs whose main service byte is
 * the radar service are handled. A target sub-operation is logged and sent to the detection
 * listener, and an accelerometer-sample sub-operation goes to the accelerometer listener; any
 * other sub-operation is dropped. Both branches parse the response as the same protobuf type, and
 * a payload that fails to parse reaches the listener as null.
 */
package com.melnevel.blelib

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralRadar.PERIPHERAL_RADAR_OPERATE
import com.melnevel.blelib.bean.PeripheralRadar.peripheral_radar_format
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

import no.nordicsemi.android.ble.data.Data

// Collects a channel 3 notification and forwards complete radar packets to the listeners.
suspend fun handleChannel3Data(
    manager: IGPDeviceManager,
    data: Data
) {
    with(manager) {
        channel3ReceivedDeviceDataCommand.storeData(data.value)
        // Any exception thrown while awaiting is caught here, so a failed await just skips routing
        // and no listener is called.
        val result = runCatching { channel3ReceivedDeviceDataCommand.await() }
        result.onSuccess { (request, response) ->
            val deviceTransmitCompleteCommand = TransmitCompleteCommand(request)
            // Enum numbers are narrowed with toByte so they can be compared with the single header
            // bytes.
            if (deviceTransmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_RADAR.number.toByte()) {
                val secondOperation = deviceTransmitCompleteCommand.secondOperation
                if (secondOperation == PERIPHERAL_RADAR_OPERATE.PHO_RADAR_TARGET.number.toByte()) {
                    val format = try {
                        peripheral_radar_format.parseFrom(response)
                    } catch (e: InvalidProtocolBufferException) {
                        null
                    }
                    log("NEW SDK ", "雷达侦测数据：$format")
                    // The safe call means nothing happens when no detection listener is set.
                    onReceivedRadarDetectionData?.invoke(format)
                } else if (secondOperation == PERIPHERAL_RADAR_OPERATE.PHO_ACC_SAMPLE.number.toByte()) {
                    val format = try {
                        peripheral_radar_format.parseFrom(response)
                    } catch (e: InvalidProtocolBufferException) {
                        null
                    }
                    onReceivedRadarAccelerometer?.invoke(format)
                }
            }
        }
    }
}
