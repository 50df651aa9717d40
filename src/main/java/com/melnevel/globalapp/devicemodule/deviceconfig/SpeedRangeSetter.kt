/*
 * Converts each bound of a picked speed range with setComputerSpeed, stores the result in the view
 * model, then closes the drawer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.MutableState

/** 将速度区间上下限换算后保存，并关闭抽屉面板 */
internal class SpeedRangeSetter(
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>,
) : (Range<Double>) -> Unit {
    override fun invoke(range: Range<Double>) {
        // Range throws if the converted upper bound is below the lower, and the drawer then stays
        // open.
        activity.viewModel.speedRange = (
            Range(
                with(activity) { range.lower.setComputerSpeed() }.toDouble(),
                with(activity) { range.upper.setComputerSpeed() }.toDouble(),
            )
        )
        drawerType.value = DrawerType.Null
    }
}
