/*
 * Copies a chosen auto-pause value into the view model, then immediately writes the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class AutoPauseValueHandler(private val activity: AutoSettingActivity) :
    Function1<Int, Unit> {
    override fun invoke(it: Int) {
        activity.viewModel.autoPauseValue = it
        activity.viewModel.writeAutomaticSetting()
    }
}
