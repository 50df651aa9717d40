package com.melnevel.globalapp.devicemodule.sensor.activity

/** Wrapper class for ItemSettingRow's onClick to provide named class instead of lambda. */
internal class ItemSettingRowOnClick(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Forwards the call unchanged and holds no state beyond the wrapped callback.
     */
    override fun invoke() = onClick()
}
