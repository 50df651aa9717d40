/*
 * Delegates to the activity's view model readSetting call when run.
 */
package com.melnevel.globalapp.main.radar

internal class OnCreateReadSettingAction(
    private val activity: RadarRealTimeDetectionActivity,
) {
    fun run() {
        activity.viewModel.readSetting()
    }
}
