/*
 * Renders the auto-flip choices as selectable rows and maps the stored numeric autoFlip code to a
 * display label. That label, st, is computed once and passed as the title of every row. The off
 * and return-to-home rows are always emitted. The slow and normal rows appear only when a BLE
 * manager handler exists and reports support for that page function. Each row's click object
 * stores a code in the view model and then calls writeAutomaticSetting.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.Composable

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.uic.compose.SelectableItem

/**
 * 自动翻页
 */
class AutoFlipContent(private val activity: AutoSettingActivity) {

    @Composable
    operator fun invoke() {
        // Codes 0, 2, 3 and 4 have labels; 1 or any other value gives an empty title.
        val st = when (activity.viewModel.autoFlip) {
            0 -> {
                activity.getString(R.string.off)
            }
            2 -> {
                activity.getString(R.string.normal_speed)
            }
            3 -> {
                activity.getString(R.string.slow)
            }
            4 -> {
                activity.getString(R.string.auto_return_to_home_page)
            }
            else -> {
                ""
            }
        }

        val off = SelectableItemBean(activity.getString(R.string.off))
        SelectableItem(title = st, item = off, onItemClick = AutoFlipOffClick(activity))

        // The handler is read once so both checks below use the same instance; when it is null,
        // only the off and home rows are shown.
        val mh = activity.viewModel.currBleManagerHandler
        if (mh != null) {
            // Slow is emitted before normal, so a device supporting both lists slow first.
            if (compatible(DeviceInformation.FunctionType.AUTO_PAGE_SLOW, mh)) {
                SelectableItem(
                    title = st,
                    item = SelectableItemBean(activity.getString(R.string.slow)),
                    onItemClick = AutoFlipSlowClick(activity)
                )
            }
            if (compatible(DeviceInformation.FunctionType.AUTO_PAGE_NORMAL, mh)) {
                SelectableItem(
                    title = st,
                    item = SelectableItemBean(activity.getString(R.string.normal_speed)),
                    onItemClick = AutoFlipNormalClick(activity)
                )
            }
        }
        SelectableItem(
            title = st,
            item = SelectableItemBean(activity.getString(R.string.auto_return_to_home_page)),
            onItemClick = AutoFlipHomeClick(activity)
        )
    }

}
