/*
 * Sets the shared set-main-device dialog flag to true, so composables reading that MutableState
 * recompose.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class ShowSetMainDeviceDialog(private val isShowSetMainDeviceDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isShowSetMainDeviceDialog.value = true
    }
}
