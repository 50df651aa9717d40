/*
 * Drives the ride-mode management screen through Compose state and the current BLE handler. On
 * creation it starts a loop that asks for the mode list every 1.5 s. Add, rename, delete and
 * colour edits each send a changed mode through the handler. Of these, only addModel refreshes the
 * list itself, and only addModel reports failure to the UI.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModelManagementViewModel : BaseViewModel() {

    /**
     * Only a failed addModel sets this, and nothing here clears it.
     */
    var errorToastString: String? by mutableStateOf(null)
    var isAddModelShow: Boolean by mutableStateOf(false)
    /**
     * A non-null value marks the mode whose colour is being edited, and updateModelColor clears
     * it.
     */
    var currentEditColorItem: Config.mode_msg? by mutableStateOf(null)

    init {
        // Poll the device's ride modes every 1.5 s
        viewModelScope.launch {
            // The loop stops only when viewModelScope is cancelled. While there is no handler,
            // each pass does nothing but wait.
            while (true) {
                currBleManagerHandler?.getRideModel()
                delay(1_500)
            }
        }
    }

    fun addModel(model: Config.mode_msg) {
        val newItem = model.toBuilder()
        val modeName = model.modeName
        // The name is cleaned before it is sent. Rename does not clean the name.
        val replacedName = CommonUtils.replaceInvalidChar(modeName)
        newItem.modeName = replacedName
        val sendMode = newItem.build()
        viewModelScope.launch {
            // The handler is read once when the coroutine starts. If there is none, nothing is
            // sent and no error is shown.
            val handler = currBleManagerHandler ?: return@launch
            runCatching {
                // await suspends until the device answers. If manager is null, the block yields
                // null and still counts as success.
                handler.manager?.addRidingMode(sendMode)?.await()
            }.onSuccess {
                // Closes the add dialog before the refresh.
                isAddModelShow = false
                // Refresh the ride mode list after adding
                handler.getRideModel()
            }.onFailure {
                errorToastString = "failed"
            }
        }
    }

    /** Sends the mode under [name]; the handler refreshes the list on success. */
    suspend fun renameModel(model: Config.mode_msg, name: String) {
        // Does nothing when no handler is set.
        currBleManagerHandler?.modifyRideModel(model.toBuilder().setModeName(name).build())
    }

    suspend fun deleteModel(model: Config.mode_msg) {
        // Does nothing when no handler is set.
        currBleManagerHandler?.deleteRideModel(model)
    }

    /** Gives the mode under colour editing the picked colour, then leaves the picker. */
    suspend fun updateModelColor(color: Int) {
        // Returns without change when no mode is selected for colour editing.
        val current = currentEditColorItem ?: return
        currBleManagerHandler?.modifyRideModel(current.toBuilder().setModeColor(color).build())
        // Cleared after the send call, even when there was no handler to send to.
        currentEditColorItem = null
    }
}
