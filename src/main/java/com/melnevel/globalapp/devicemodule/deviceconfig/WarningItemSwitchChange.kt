/*
 * Switch handler that forwards the new checked value to the optional listener. It then calls the
 * activity view model's writeData, even when no listener was given.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class WarningItemSwitchChange(
    private val onCheckChange: ((Boolean) -> Unit)?,
    private val activity: WarningConfigActivity
) : Function1<Boolean, Unit> {
    override operator fun invoke(newChecked: Boolean) {
        onCheckChange?.invoke(newChecked)
        activity.viewModel.writeData()
    }
}
