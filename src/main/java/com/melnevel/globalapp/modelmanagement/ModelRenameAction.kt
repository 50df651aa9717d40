/*
 * Saves an edited name for a ride model. It copies the model through its builder with the new
 * name, sends the copy to the BLE manager handler in a coroutine, and then clears the editing
 * state.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModelRenameAction(
    private val model: Config.mode_msg,
    private val name: MutableState<String>,
    private val scope: CoroutineScope,
    private val activity: ModelManagementActivity,
    private val editNameModel: MutableState<Config.mode_msg?>
) : () -> Unit {
    override fun invoke() {
        val modelBuilder: Config.mode_msg.Builder = model.toBuilder()
        modelBuilder.modeName = name.value
        val newModel = modelBuilder.build()
        // When currBleManagerHandler is null, the modify call is skipped, but editNameModel is
        // still reset to null, so the edit closes either way.
        scope.launch {
            activity.viewModel.currBleManagerHandler?.modifyRideModel(newModel)
            editNameModel.value = null
        }
    }
}
