/*
 * Holds response callbacks for WiFi, route plan file and device information replies, and is marked
 * deprecated. Each callback receives the BluetoothDevice that answered.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.WiFiData

@Deprecated("废弃")
class CallBackFunction {
    /**
     * This must be assigned before it is read, or lateinit access throws. The other callbacks are
     * nullable and start as null.
     */
    lateinit var onResponse: (BluetoothDevice, Boolean) -> Unit

    var onSetWiFiStatusResponse: ((BluetoothDevice, Boolean) -> Unit)? = null

    var onSendRoutePlanFileStatusResponse: ((BluetoothDevice, Byte) -> Unit)? = null

    var onSetRoutePlanFileResponse: ((BluetoothDevice, Byte) -> Unit)? = null

    var onDeleteRoutePlanFileResponse: ((BluetoothDevice, Byte) -> Unit)? = null

    var onReadWiFiListResponse: ((BluetoothDevice, list: List<WiFiData>) -> Unit)? = null

    var onConnectWiFiResultResponse: ((BluetoothDevice, Byte) -> Unit)? = null

    var onReadDeviceInformationResponse: ((BluetoothDevice, DeviceSettings) -> Unit)? = null

}
