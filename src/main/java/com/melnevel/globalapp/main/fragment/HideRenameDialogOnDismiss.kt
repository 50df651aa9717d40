/*
 * Dismiss callback that clears the rename dialog's visibility state, with the same effect as
 * HideRenameDialog.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class HideRenameDialogOnDismiss(private val isShowRenameDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isShowRenameDialog.value = false
    }
}
