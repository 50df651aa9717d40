/*
 * Flips the view model's vibration flag, then passes the new value to
 * LocalCacheManager.saveVibState, so the saved value matches the toggled one.
 */
package com.melnevel.globalapp.main.radar

import com.melnevel.globalapp.common.manager.LocalCacheManager

internal class ToggleVibrationAction(
    private val activity: RadarRealTimeDetectionActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isVibrationActivated = !activity.viewModel.isVibrationActivated
        LocalCacheManager.getInstance().saveVibState(activity.viewModel.isVibrationActivated)
    }
}
