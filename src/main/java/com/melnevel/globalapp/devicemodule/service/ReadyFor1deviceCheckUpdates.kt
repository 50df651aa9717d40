/*
 * Runs the suspending checkUpdatesFor1 with the handler's current firmwareCode value.
 */
package com.melnevel.globalapp.devicemodule.service

internal suspend fun DeviceBleManagerHandler.checkUpdatesAfterReadyFor1deviceOr1Accessories() {
    checkUpdatesFor1(firmwareCode)
}
