/*
 * Draws a text button labelled by noButtonLabel; a click hides the confirm dialog through
 * CancelConfirmDialogAction.
 */
package com.melnevel.globalapp.personal

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class CancelButtonContent(
    private val isShowConfirmDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = remember(isShowConfirmDialog) {
                CancelConfirmDialogAction(
                    isShowConfirmDialog
                )
            },
            content = noButtonLabel
        )
    }
}
