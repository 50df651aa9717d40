/*
 * Lap distance callback: stores the chosen value on the activity's view model, calls its
 * automatic-setting write, then closes the drawer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

// 选择记圈距离
class LapDistanceChange internal constructor(
    private val activity: AutoSettingActivity,
    private val drawerTypeState: MutableState<DrawerType>
) : (Int) -> Unit {
    override fun invoke(distance: Int) {
        activity.viewModel.lapDistance = distance
        activity.viewModel.writeAutomaticSetting()
        drawerTypeState.value = DrawerType.Null
    }
}
