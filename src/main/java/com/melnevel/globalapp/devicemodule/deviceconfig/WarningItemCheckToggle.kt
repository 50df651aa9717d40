/*
 * Click handler that passes the inverse of the check status captured at construction to the
 * optional listener. It then calls the view model's writeData.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class WarningItemCheckToggle(
    private val onCheckChange: ((Boolean) -> Unit)?, private val checkStatus: Boolean,
    private val activity: WarningConfigActivity
) : Function0<Unit> {
    override operator fun invoke() {
        if (onCheckChange != null) {
            onCheckChange.invoke(!checkStatus)
        }
        activity.viewModel.writeData()
    }
}
