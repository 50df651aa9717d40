/*
 * Starts a Nordic DFU through DfuService and relays its events. startUpdate only launches the
 * service, so progress and results come back through the one listener registered with
 * DfuServiceListenerHelper.
 */
package com.melnevel.globalapp.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.melnevel.globalapp.devicemodule.service.DfuService
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * Nordic DFU of a firmware package (.zip) to a device that is in DFU mode, run by [DfuService].
 * The listener set last receives the progress of the update.
 */
class DfuUtils private constructor() {

    companion object {
        @get:JvmName("instance")
        val instance: DfuUtils by lazy { DfuUtils() }

        fun getInstance(): DfuUtils = instance
    }

    private var progressListener: DfuProgressListener? = null

    fun setDfuProgressListener(context: Context?, listener: DfuProgressListener) {
        context ?: return
        // Unregistering the earlier listener first keeps a single listener registered. A null
        // context returns before this point, so the old listener stays in place.
        progressListener?.let { DfuServiceListenerHelper.unregisterProgressListener(context, it) }
        progressListener = listener
        DfuServiceListenerHelper.registerProgressListener(context, listener)
    }

    fun startUpdate(context: Context?, address: String, deviceName: String?, filePath: String) {
        context ?: return
        // On Android O and later, the service's notification needs a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(context)
        }
        DfuServiceInitiator(address)
            .setDeviceName(deviceName)
            .setZip(filePath)
            .start(context, DfuService::class.java)
    }

    @Suppress("DEPRECATION")
    fun isDfuServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // From Android O on, getRunningServices reports only this app's own services, which is
        // enough to find DfuService by class name.
        return manager.getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == DfuService::class.java.name }
    }
}
