/*
 * Starts sending offline ephemeris data to a device. It first sets the fragment's progress-dialog
 * flag on the calling thread, then calls the handler on an IO coroutine, passing progress and
 * result actions bound to the same fragment.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class EphemerisSendingStarter(private val fragment: DeviceManagementFragment, private val scope: CoroutineScope, private val handler: DeviceBleManagerHandler) : () -> Unit {
    override fun invoke() {
        fragment.isShowEphemerisSendingProgressDialog = true
        scope.launch(Dispatchers.IO) {
            LogUtils.d("test 下发星历  --" + handler.deviceInfo?.deviceName)
            handler.sendOfflineAGPS(EphemerisProgressAction(fragment), EphemerisSendResultAction(fragment))
        }
    }
}
