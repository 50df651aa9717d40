/*
 * Click handler that stores auto-flip code 0 in the view model, then writes the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class AutoFlipOffClick(private val activity: AutoSettingActivity) :
    Function1<SelectableItemBean, Unit> {
    override fun invoke(p1: SelectableItemBean) {
        activity.viewModel.autoFlip = 0
        activity.viewModel.writeAutomaticSetting()
    }

}
