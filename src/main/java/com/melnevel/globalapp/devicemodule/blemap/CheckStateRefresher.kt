/*
 * Works out the tri-state toggle from how many map ids are selected, on the IO dispatcher, so the
 * toggle matches the current selection.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckStateRefresher(
    private val activity: BleMapManagementActivity,
    private val checkState: MutableState<ToggleableState>,
) {
    suspend fun refresh() = withContext(Dispatchers.IO) {
        checkState.value =
            when {
                activity.viewModel.temporaryMapIds.isEmpty() -> ToggleableState.Off
                // When computerList is null this comparison is false, so any non-empty selection
                // shows Indeterminate.
                activity.viewModel.temporaryMapIds.size == activity.viewModel.computerList?.size -> ToggleableState.On
                else -> ToggleableState.Indeterminate
            }
    }
}
