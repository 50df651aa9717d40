/*
 * After waiting five seconds, asks mBleManagerHandler to reconnect, logs it, dismisses any showing
 * loading dialog and finishes the activity without waiting for the reconnect result.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.delay

internal suspend fun FirmwareDetectionActivity.onDfuCompletedReconnect() {
    delay(5000L)
    mBleManagerHandler?.reconnectDeviceAfterDeviceDisconnected()
    LogUtils.d("activityTransmissionStatus  升级完成后重新连接----------")
    if (mLoadingDialog?.isShowing == true) {
        mLoadingDialog?.dismiss()
    }
    finish()
}
