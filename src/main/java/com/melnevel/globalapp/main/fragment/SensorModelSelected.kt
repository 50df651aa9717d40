/*
 * Callback that applies a chosen SensorModel through the fragment's view model without blocking
 * the caller.
 */
package com.melnevel.globalapp.main.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches a coroutine in [scope] that calls [com.melnevel.globalapp.main.MainPageViewModel.changeSensorModel]. */
class SensorModelSelected(
    private val scope: CoroutineScope,
    private val fragment: DeviceManagementFragment,
) : (SensorModel) -> Unit {
    override fun invoke(model: SensorModel) {
        // fragment.viewModel is read when the coroutine runs.
        scope.launch {
            fragment.viewModel.changeSensorModel(model)
        }
    }
}
