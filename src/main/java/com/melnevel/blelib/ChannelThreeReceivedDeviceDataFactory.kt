/*
 * Creates a new ReceivedDeviceDataCommand on every invocation, so no instance is shared between
 * calls.
 */
package com.melnevel.blelib

import com.melnevel.blelib.utils.ReceivedDeviceDataCommand

/** [IGPDeviceManager.channel3ReceivedDeviceDataCommand]的初始化函数.*/
internal object ChannelThreeReceivedDeviceDataFactory : () -> ReceivedDeviceDataCommand {
    override fun invoke() = ReceivedDeviceDataCommand()
}
