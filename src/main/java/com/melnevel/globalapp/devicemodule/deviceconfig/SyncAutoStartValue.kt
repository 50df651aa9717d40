/*
 * Raises the view model's auto-start value to the auto-pause value when needed. This runs only if
 * auto-start is checked, the start-threshold compatible check passes and auto-pause is on. Nothing
 * is written to the device here.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.fragment.compatible

// Keeps the auto-start threshold from falling below the auto-pause threshold
internal fun syncAutoStartValue(
    isAutoStartChecked: Boolean,
    bleHandler: DeviceBleManagerHandler,
    activity: AutoSettingActivity
) {
    if (isAutoStartChecked && compatible(DeviceInformation.FunctionType.AUTO_RECORD_START_SUPPORT_THRESHOLD, bleHandler)) {

        // For example, start 2 with pause 6 becomes start 6, while equal values stay.
        if (activity.viewModel.isAutoPause && activity.viewModel.autoStartValue < activity.viewModel.autoPauseValue) {
            activity.viewModel.autoStartValue = activity.viewModel.autoPauseValue
        }
    }
}
