/*
 * Sets the lap type to the invalid constant whenever an item is selected, whichever item it is,
 * then writes the automatic settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

internal class LapTypeInvalidHandler(private val activity: AutoSettingActivity) :
    Function1<SelectableItemBean, Unit> {
    override fun invoke(it: SelectableItemBean) {
        activity.viewModel.lapType = Config.LAP_TYPE.LAP_TYPE_INVALID
        activity.viewModel.writeAutomaticSetting()
    }
}
