package com.melnevel.globalapp.friends.list

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CancelButtonText

// Cancel unfollow button composable
// Creates a TextButton that dismisses the confirmation dialog
class CancelUnfollowButton(private val activity: FriendsActivity) {
    @Composable
    operator fun invoke() {
        // Same effect as DismissConfirmDialogAction: closes the dialog and leaves the follow in
        // place.
        TextButton(
            onClick = {
                activity.viewModel.isShowConfirmDialog = false
            }
        ) {
            CancelButtonText(activity.getString(R.string.cancel))(this)
        }
    }
}
