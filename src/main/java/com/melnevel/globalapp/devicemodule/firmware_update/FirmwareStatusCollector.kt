/*
 * Turns each emitted status number into an outcome on UpdateFirmwareActivity. A status of 0 logs
 * success to analytics, marks completion and launches UpdateMcuSuccessAction. A status of 3 shows
 * a low-power error, and any other value shows a generic upgrade-failure error; both also log to
 * analytics.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// 收集器，收集状态变更通知
class FirmwareStatusCollector(private val activity: UpdateFirmwareActivity) : FlowCollector<Number>{
    override suspend fun emit(value: Number) {
        // The value is narrowed to a Byte, so numbers outside -128..127 wrap before the
        // comparison; for example, an Int of 256 becomes 0 and counts as success.
        val status = value.toByte()
        LogUtils.d("collect : status= $status")
        if (status.toInt() == 0) {
            FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
                activity.viewModel.mBleManagerHandler?.firmwareCode ?: 0,
                "firmware update suc"
            )
            activity. completionStatus(1)
            // The action is launched in the activity's lifecycle scope, so it stops if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                UpdateMcuSuccessAction(activity).execute()
            }
        } else if (status.toInt() == 3) {
            activity. showUpdateErrorDialog(R.string.device_low_power)
            FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
                activity.viewModel.mBleManagerHandler?.firmwareCode ?: 0,
                "device low power"
            )
        } else {
            activity.showUpdateErrorDialog(R.string.upgrade_failure)
            FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
                activity.viewModel.mBleManagerHandler?.firmwareCode ?: 0,
                "send firmware file to device fail"
            )
        }
    }
}
