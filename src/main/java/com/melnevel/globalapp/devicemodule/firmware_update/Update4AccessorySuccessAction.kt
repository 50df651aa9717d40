/*
 * After an accessory upload succeeds, shows the busy indicator for three seconds, then clears it
 * and opens the success dialog.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.R
import kotlinx.coroutines.delay

class Update4AccessorySuccessAction(private val activity: UpdateFirmwareActivity) {
    suspend fun execute() {
        //这里多魔魔转一会
        activity.viewModel.isRequesting.postValue(true)
        // This suspends and does not block the thread, so execute must be called from a coroutine.
        delay(3_000)
        activity.viewModel.isRequesting.postValue(false)
        activity.showUpdateSuccessDialog(R.string.upgrad_success)
    }
}
