/*
 * Copies the smart-save toggle into the view model, then immediately writes the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class SmartSaveHandler(private val activity: AutoSettingActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        activity.viewModel.isSmartSave = it
        activity.viewModel.writeAutomaticSetting()
    }
}
