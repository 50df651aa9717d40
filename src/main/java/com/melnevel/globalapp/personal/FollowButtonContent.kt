/*
 * Draws the confirming text button, labelled by yesButtonLabel; a click closes the dialog and
 * unfollows through UnfollowAction.
 */
package com.melnevel.globalapp.personal

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class FollowButtonContent(
    private val activity: PersonalCenterActivity,
    private val isShowConfirmDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = UnfollowAction(
                activity,
                isShowConfirmDialog
            ),
            content = yesButtonLabel
        )
    }
}
