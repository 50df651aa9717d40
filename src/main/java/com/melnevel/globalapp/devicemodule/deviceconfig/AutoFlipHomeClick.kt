/*
 * Click handler that stores auto-flip code 4 in the view model, then writes the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class AutoFlipHomeClick(private val activity: AutoSettingActivity) :
    Function1<SelectableItemBean, Unit> {
    override fun invoke(p1: SelectableItemBean) {
        activity.viewModel.autoFlip = 4
        activity.viewModel.writeAutomaticSetting()
    }

}
