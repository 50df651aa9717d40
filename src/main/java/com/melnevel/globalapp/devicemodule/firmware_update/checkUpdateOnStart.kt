/*
 * Start hook for the update-status collector; it only writes a debug log and changes nothing.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<UpdateFirmwareViewModel.UpdateStatusBean>.checkUpdateOnStart() {
    LogUtils.d("onStart")
}
