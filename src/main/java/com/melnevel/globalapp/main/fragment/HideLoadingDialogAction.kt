/*
 * Closes the loading dialog by setting its shared visibility state to false.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class HideLoadingDialogAction(
    private val isShowLoadingDialog: MutableState<Boolean>
) : () -> Unit {
    
    override fun invoke() {
        isShowLoadingDialog.value = false
    }
}
