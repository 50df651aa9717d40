/*
 * Click handler that stores auto-flip code 3 in the view model, then writes the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class AutoFlipSlowClick(private val activity: AutoSettingActivity) :
    Function1<SelectableItemBean, Unit> {
    override fun invoke(p1: SelectableItemBean) {
        activity.viewModel.autoFlip = 3
        activity.viewModel.writeAutomaticSetting()
    }

}
