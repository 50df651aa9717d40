/*
 * Acts as an (Int) -> Unit callback that stores a calorie threshold in the view model, then closes
 * the drawer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

/** 设置卡路里阈值并关闭抽屉面板 */
internal class CalorieThresholdSetter(
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>,
) : (Int) -> Unit {
    override fun invoke(kcal: Int) {
        activity.viewModel.calorieThreshold = kcal
        // Resetting to Null is what closes the drawer.
        drawerType.value = DrawerType.Null
    }
}
