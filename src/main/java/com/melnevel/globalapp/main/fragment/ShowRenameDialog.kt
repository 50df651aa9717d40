/*
 * Callback that opens the rename dialog by setting its visibility state to true.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class ShowRenameDialog(private val isShowRenameDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isShowRenameDialog.value = true
    }
}
