/*
 * Flips the view model's sound flag, then saves the new value through LocalCacheManager; saving
 * after the flip stores the toggled state.
 */
package com.melnevel.globalapp.main.radar

import com.melnevel.globalapp.common.manager.LocalCacheManager

internal class ToggleSoundAction(
    private val activity: RadarRealTimeDetectionActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isSoundActivated = !activity.viewModel.isSoundActivated
        LocalCacheManager.getInstance().saveSoundState(activity.viewModel.isSoundActivated)
    }
}
