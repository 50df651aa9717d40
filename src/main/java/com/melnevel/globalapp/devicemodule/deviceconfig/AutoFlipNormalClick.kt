/*
 * Click handler that stores auto-flip code 2 in the view model, then writes the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class AutoFlipNormalClick(private val activity: AutoSettingActivity) :
    Function1<SelectableItemBean, Unit> {
    override fun invoke(p1: SelectableItemBean) {
        activity.viewModel.autoFlip = 2
        activity.viewModel.writeAutomaticSetting()
    }

}
