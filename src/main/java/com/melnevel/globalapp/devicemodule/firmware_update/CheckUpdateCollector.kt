/*
 * Renders each UpdateStatusBean onto the firmware-update screen through the activity's binding. An
 * MCU update takes priority over a BLE one. Only when neither needs updating is the new-version
 * panel hidden and the action text reset to checking the version.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import android.view.View

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.flow.FlowCollector

internal class CheckUpdateCollector( private val activity:UpdateFirmwareActivity):FlowCollector<UpdateFirmwareViewModel.UpdateStatusBean>{

    override suspend fun emit(value: UpdateFirmwareViewModel.UpdateStatusBean) {
        val it=value
        LogUtils.d("collect: $it")
        // This branch is checked first, so when both parts need updating only the MCU version and
        // log are shown.
        if (it.mcuNeedUpdate) {
            activity.binding.tvStatus.text = activity.getString(R.string.can_be_upgraded)
            activity.binding.rlDiscoverNewVersion.visibility = View.VISIBLE
            activity.binding.tvVersion.text = it.mcuVer

            activity.binding.tvUpdateLog.text=activity.formatUpdateLog(it.mcuUpdateLog)

            activity.binding.tvDownloadStatus.text=activity.getString(R.string.upgrade_immediately)
        } else if (it.bleNeedUpdate == true) {
            activity.binding.tvStatus.text = activity.getString(R.string.can_be_upgraded)
            activity.binding.rlDiscoverNewVersion.visibility = View.VISIBLE
            activity.binding.tvVersion.text = it.bleVer

            activity.binding.tvUpdateLog.text=activity.formatUpdateLog(it.bleUpdateLog)

            activity.binding.tvDownloadStatus.text=activity.getString(R.string.upgrade_immediately)

        } else {
            activity.binding.tvStatus.text=activity.getString(R.string.already_the_latest)
            activity.binding.rlDiscoverNewVersion.visibility = View.GONE

            // Clears any update log that an earlier emission left on screen.
            activity.binding.tvUpdateLog.text=""

            activity.binding.tvDownloadStatus.text=activity.getString(R.string.check_version)
        }
    }
}
