/*
 * Maps the auto-start toggle to 1 or 0 in the view model, then immediately writes the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class AutoStartStateHandler(private val activity: AutoSettingActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        activity.viewModel.autoStartState = if (it) 1 else 0
        activity.viewModel.writeAutomaticSetting()
    }
}
