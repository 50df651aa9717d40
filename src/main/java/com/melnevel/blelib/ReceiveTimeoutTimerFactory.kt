package com.melnevel.blelib

import com.melnevel.blelib.utils.TimeoutTimer

/** [IGPDeviceManager.TaskContainer.receiveTimeoutTimer]的初始化函数. */
internal object ReceiveTimeoutTimerFactory : () -> TimeoutTimer { override fun invoke() = TimeoutTimer() }
