package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {

    // State setters used by the map list and map item composables.
    private fun setAreaMapListValue(state: MutableState<String>, value: String) {
        // Assigning value notifies Compose, so composables reading this state recompose.
        state.value = value
    }

    private fun setMapItemValue(state: MutableState<ToggleableState>, value: ToggleableState) {
        state.value = value
    }

    private fun setMapChildItemValue(state: MutableState<MapItemState>, value: MapItemState) {
        state.value = value
    }

    private fun setMapChildItemToggleValue(state: MutableState<ToggleableState>, value: ToggleableState) {
        state.value = value
    }

    /**
     * Always false, so this activity never asks to be finished on a Bluetooth error.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }
}
