/*
 * Hides the save dialog by clearing the shared flag when invoked as a callback.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

private class DismissSaveDialogSecond(
    private val isShowSaveDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Repeated calls are harmless because the flag simply stays false.
        isShowSaveDialog.value = false
    }
}
