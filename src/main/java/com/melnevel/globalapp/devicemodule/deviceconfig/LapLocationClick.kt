/*
 * Click handler that sets lapType to LAP_TYPE_LOCATION on the view model, then calls
 * writeAutomaticSetting; the clicked item is ignored.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

class LapLocationClick(private val activity: AutoSettingActivity) :
    Function1<SelectableItemBean, Unit> {
    override fun invoke(p1: SelectableItemBean) {
        activity.viewModel.lapType = Config.LAP_TYPE.LAP_TYPE_LOCATION
        activity.viewModel.writeAutomaticSetting()
    }

}
