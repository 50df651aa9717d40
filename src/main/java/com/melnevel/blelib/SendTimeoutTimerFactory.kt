package com.melnevel.blelib

import com.melnevel.blelib.utils.TimeoutTimer

/** [IGPDeviceManager.TaskContainer.sendTimeoutTimer]的初始化函数.*/
internal object SendTimeoutTimerFactory : () -> TimeoutTimer { override fun invoke() = TimeoutTimer() }
