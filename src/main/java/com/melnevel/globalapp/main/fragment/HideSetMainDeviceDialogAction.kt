/*
 * Hides the set-main-device dialog when invoked by writing false to its shared visibility state.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class HideSetMainDeviceDialogAction(
    private val isShowSetMainDeviceDialog: MutableState<Boolean>
) : () -> Unit {
    
    override fun invoke() {
        isShowSetMainDeviceDialog.value = false
    }
}
