/*
 * A format-list callback that ignores the chosen item and sets the view model's selectType to 3.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

internal class SelectGpxFormatAction(
    private val activity: LinePlanningDetailActivityCn,
) : (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        activity.mViewModel.selectType = 3
    }
}
