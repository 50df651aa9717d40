/*
 * Reports progress for a route file sent in packs: each chunk adds to sentFileBytesSize on the
 * shared bean, and the percent counts every earlier pack (index starts at 1) as a full
 * sendPackSize.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.bean.SendRoutePlanFileBean

class RoutePlanFileSendProgress(
    private val command: FileCommand<SendRoutePlanFileBean>,
    private val routeFileBytes: ByteArray,
    private val sendPackSize: Int,
    private val manager: IGPDeviceManager,
    private val onRoutePlanFileProgress: ((BluetoothDevice, Long, Long) -> Unit)?,
) : (ByteArray?) -> Unit {
    override fun invoke(data: ByteArray?) {
        command.sendRoutePlanFileBean.sentFileBytesSize += data?.size ?: 0
        val progress =
            if (command.sendRoutePlanFileBean.index == 1)
                command.sendRoutePlanFileBean.sentFileBytesSize * 100 / routeFileBytes.size
            else
                (sendPackSize * (command.sendRoutePlanFileBean.index - 1) + command.sendRoutePlanFileBean.sentFileBytesSize) * 100 / routeFileBytes.size
        manager.log("---------- ", "progress = $progress")
        // manager.bluetoothDevice must be non-null here.
        onRoutePlanFileProgress?.invoke(
            manager.bluetoothDevice!!,
            command.sendRoutePlanFileBean.id,
            progress.toLong()
        )
    }

}
