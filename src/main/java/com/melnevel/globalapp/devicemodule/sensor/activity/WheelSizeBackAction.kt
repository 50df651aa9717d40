package com.melnevel.globalapp.devicemodule.sensor.activity

/** Named class instead of lambda for WheelSizeBackIconButton's onClick. */
internal class WheelSizeBackAction(private val activity: WheelSizeSelectActivity) : () -> Unit {
    /**
     * Uses the activity's normal back handling rather than finishing it directly.
     */
    override fun invoke() = activity.onBackPressed()
}
