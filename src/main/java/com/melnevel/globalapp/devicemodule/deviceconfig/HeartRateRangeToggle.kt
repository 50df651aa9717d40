/*
 * Boolean callback that negates the model's heartRateRangeEnable flag on every call.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class HeartRateRangeToggle(
    private val model: ConfigViewModel
) : Function1<Boolean, Unit> {
    override operator fun invoke(it: Boolean) {
        model.heartRateRangeEnable = !model.heartRateRangeEnable
    }
}
