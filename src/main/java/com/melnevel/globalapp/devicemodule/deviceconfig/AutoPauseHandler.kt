/*
 * Copies the auto-pause toggle into the view model, then immediately writes the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class AutoPauseHandler(private val activity: AutoSettingActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        activity.viewModel.isAutoPause = it
        activity.viewModel.writeAutomaticSetting()
    }
}
