/*
 * Clears the warning snack by setting the view model's state back to None.
 */
package com.melnevel.globalapp.main.radar

internal class ResetWarningSnackAction(
    private val activity: RadarRealTimeDetectionActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.warningSnackState = WarningSnackState.None
    }
}
