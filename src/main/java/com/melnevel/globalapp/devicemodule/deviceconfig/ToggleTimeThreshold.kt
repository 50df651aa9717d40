/*
 * Boolean callback that flips the model's time threshold flag, ignoring the passed value.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class ToggleTimeThreshold(private val model: ConfigViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        model.timeThresholdEnable = !model.timeThresholdEnable
    }
}
