package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState

internal class ToggleAllMapsAction(
    private val activity: BleMapManagementActivity,
    private val checkState: MutableState<ToggleableState>,
) : () -> Unit {
    override fun invoke() {
        // All selected: clear the selection; otherwise add every map that is not selected yet
        when (checkState.value) {
            ToggleableState.On -> activity.viewModel.temporaryMapIds.clear()
            else -> activity.viewModel.temporaryMapIds.addAll(activity.viewModel.computerList!!.filterNot {
                activity.viewModel.temporaryMapIds.contains(it)
            })
        }
    }
}
