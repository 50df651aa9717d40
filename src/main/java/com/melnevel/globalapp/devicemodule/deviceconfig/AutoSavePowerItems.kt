/*
 * Shows the power-saving setting as two selectable rows, one to turn it on and one to turn it off,
 * both titled with the current mode's text; a tap runs the matching handler, which updates
 * viewModel.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.SelectableItem

@Composable
fun AutoSavePowerItems(activity: OtherSettingActivity) {
    val vm = activity.viewModel
    //是否保存节电模式
    val autoSavePower = vm.autoSavePower
    //保存节电模式描述
    val autoSavePowerText = when (autoSavePower) {
        0 -> activity.getString(R.string.off)
        1 -> activity.getString(R.string.turn_on)
        2 -> activity.getString(R.string.smart)
        else -> ""
    }
    //保存节电模式打开
    SelectableItem(
        title = autoSavePowerText,
        item = SelectableItemBean(activity.getString(R.string.turn_on)),
        onItemClick = remember(activity) { AutoSavePowerOnSelect(activity) }
    )
    //保存节电模式关闭
    SelectableItem(
        title = autoSavePowerText,
        item = SelectableItemBean(activity.getString(R.string.off)),
        onItemClick = remember(activity) { AutoSavePowerOffSelect(activity) }
    )
}
