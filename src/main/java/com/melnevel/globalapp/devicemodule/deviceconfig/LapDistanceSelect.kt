/*
 * Stores the picked lap distance and writes the automatic settings. It then sets the drawer state
 * to Null, so the drawer shows nothing.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class LapDistanceSelect(
    private val activity: OtherSettingActivity,
    private val state: MutableState<DrawerType>,
) : (Int) -> Unit {
    override fun invoke(distance: Int) {
        activity.viewModel.lapDistance = distance
        activity.viewModel.writeAutomaticSetting()
        //关闭弹窗
        state.value = DrawerType.Null
    }
}
