/*
 * Click callback that deletes the given model through the view model's BLE handler in a coroutine
 * on the supplied scope. After that it clears the shared pending-delete state.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DeleteModelClick(
    private val scope: CoroutineScope,
    private val activity: ModelManagementActivity,
    private val it: Config.mode_msg,
    private val currentDeleteModel: MutableState<Config.mode_msg?>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            activity.viewModel.currBleManagerHandler?.deleteRideModel(it)
            // Cleared even when the handler is null, so the selection never stays stuck.
            currentDeleteModel.value = null
        }
    }
}
