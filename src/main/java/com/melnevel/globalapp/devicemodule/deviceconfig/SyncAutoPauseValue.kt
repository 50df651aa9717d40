/*
 * Lowers the view model's auto-pause value to the auto-start value when needed. This runs only if
 * auto-start is checked, the pause-threshold compatible check passes and auto-pause is on. Nothing
 * is written to the device here.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.fragment.compatible

// Keeps the auto-pause threshold from exceeding the auto-start threshold
internal fun syncAutoPauseValue(
    isAutoStartChecked: Boolean,
    bleHandler: DeviceBleManagerHandler,
    activity: AutoSettingActivity
) {
    if (isAutoStartChecked && compatible(DeviceInformation.FunctionType.AUTO_PAUSE_SUPPORT_THRESHOLD, bleHandler)) {

        // For example, pause 8 with start 5 becomes pause 5, while pause 3 stays.
        if (activity.viewModel.isAutoPause && activity.viewModel.autoPauseValue > activity.viewModel.autoStartValue) {
            activity.viewModel.autoPauseValue = activity.viewModel.autoStartValue
        }
    }
}
