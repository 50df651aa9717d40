/*
 * After waiting three seconds, disconnects through mBleManagerHandler, then dismisses any showing
 * loading dialog and finishes the activity inside the disconnect callback.
 */
package com.melnevel.globalapp.devicemodule.activity

import kotlinx.coroutines.delay

internal suspend fun FirmwareDetectionActivity.onDfuCompletedDisconnect() {
    delay(3000L)
    mBleManagerHandler?.disconnect {
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
        finish()
    }
}
