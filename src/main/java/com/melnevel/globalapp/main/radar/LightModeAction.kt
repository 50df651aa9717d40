/*
 * Assigns the given light mode to the view model, then calls writeSetting on it.
 */
package com.melnevel.globalapp.main.radar

internal class LightModeAction(
    private val activity: RadarRealTimeDetectionActivity
) : (Int) -> Unit {
    override fun invoke(light: Int) {
        activity.viewModel.currentLightMode = light
        activity.viewModel.writeSetting()
    }
}
