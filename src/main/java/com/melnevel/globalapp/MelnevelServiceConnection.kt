/*
 * Completes the binding started in MelnevelApp.onCreate: once connected, it copies the static
 * IGPDeviceService.instance into MelnevelApp.igpDeviceService, ignoring the binder it receives,
 * and logs the time.
 */
package com.melnevel.globalapp

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService

internal class MelnevelServiceConnection : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        LogUtils.d("Service im bind")
        MelnevelApp.igpDeviceService = IGPDeviceService.instance
        LogUtils.e("Service bondedTime = ${System.currentTimeMillis()}")
    }

    /**
     * Disconnection leaves the stored service reference unchanged.
     */
    override fun onServiceDisconnected(name: ComponentName?) {}
}
