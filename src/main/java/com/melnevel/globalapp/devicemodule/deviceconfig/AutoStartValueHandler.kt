/*
 * Copies a chosen auto-start value into the view model, then immediately writes the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class AutoStartValueHandler(private val activity: AutoSettingActivity) :
    Function1<Int, Unit> {
    override fun invoke(it: Int) {
        activity.viewModel.autoStartValue = it
        activity.viewModel.writeAutomaticSetting()
    }
}
