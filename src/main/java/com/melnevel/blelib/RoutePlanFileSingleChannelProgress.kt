/*
 * Reports progress for a route file sent as one stream: every chunk adds to sentFileBytesSize on
 * the shared bean, and that total's share of the file becomes a percent.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.bean.SendRoutePlanFileBean

class RoutePlanFileSingleChannelProgress(
    private val command: FileCommand<SendRoutePlanFileBean>,
    private val routeFileBytes: ByteArray,
    private val onRoutePlanFileProgress: ((BluetoothDevice, Long, Long) -> Unit)?,
    private val manager: IGPDeviceManager,
) : (ByteArray?) -> Unit {
    override fun invoke(data: ByteArray?) {
        command.sendRoutePlanFileBean.sentFileBytesSize += data?.size ?: 0
        val progress =
            command.sendRoutePlanFileBean.sentFileBytesSize * 100.0 / routeFileBytes.size
        // The total still grows without a listener or device; only the report is skipped.
        if (onRoutePlanFileProgress != null && manager.bluetoothDevice != null) {
            onRoutePlanFileProgress.invoke(
                manager.bluetoothDevice!!,
                command.sendRoutePlanFileBean.id,
                progress.toLong()
            )
        }
    }

}
