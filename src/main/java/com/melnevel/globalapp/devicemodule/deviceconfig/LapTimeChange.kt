/*
 * Lap time callback: assigns the chosen time on the activity's view model before calling its
 * automatic-setting write, then resets the drawer to Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

// 选择记圈时间弹窗
class LapTimeChange internal constructor(
    private val activity: AutoSettingActivity,
    private val drawerTypeState: MutableState<DrawerType>
) : (Int) -> Unit {
    override fun invoke(time: Int) {
        activity.viewModel.lapTime = time
        activity.viewModel.writeAutomaticSetting()
        drawerTypeState.value = DrawerType.Null
    }
}
