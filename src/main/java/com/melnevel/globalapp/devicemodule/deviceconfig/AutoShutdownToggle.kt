/*
 * Copies the switch state into isAutoShutdown before calling writeAutomaticSetting, so the write
 * includes it.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class AutoShutdownToggle(
    private val activity: OtherSettingActivity,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.viewModel.isAutoShutdown = enabled
        activity.viewModel.writeAutomaticSetting()
    }
}
