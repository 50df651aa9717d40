package com.melnevel.globalapp.main.radar

internal class RadarRealTimeDetectionLightModeAction(
    private val activity: RadarRealTimeDetectionActivity
) : Function0<Unit> {
    override fun invoke() {
        // Opens preselected on the current mode; the chosen mode goes to
        // RadarLightModeChangeHandler.
        SelectRadarLightModeDialog.newInstance(activity.viewModel.currentLightMode).apply {
            onRadarLightModeChange = RadarLightModeChangeHandler(activity)
        }.show(activity.supportFragmentManager, "")
    }
}
