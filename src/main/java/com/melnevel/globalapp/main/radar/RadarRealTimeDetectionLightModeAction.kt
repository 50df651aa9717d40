package com.melnevel.globalapp.main.radar

internal class RadarRealTimeDetectionLightModeAction(
    private val activity: RadarRealTimeDetectionActivity
) : Function0<Unit> {
    override fun invoke() {
        // Opens preselected on the current mode; the chosen mode goes to
        // LightModeAction.
        SelectRadarLightModeDialog.newInstance(activity.viewModel.currentLightMode).apply {
            onRadarLightModeChange = LightModeAction(this@RadarRealTimeDetectionLightModeAction.activity)
        }.show(activity.supportFragmentManager, "")
    }
}
