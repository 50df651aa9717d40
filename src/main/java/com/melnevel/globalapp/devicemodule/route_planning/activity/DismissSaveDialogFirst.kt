/*
 * Closes the save dialog when invoked as a callback with no arguments.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

private class DismissSaveDialogFirst(
    private val isShowSaveDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Writing false to this shared Compose state makes its readers recompose.
        isShowSaveDialog.value = false
    }
}
