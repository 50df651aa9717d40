package com.melnevel.globalapp.friends.list

// Dialog dismiss action for FriendsActivity
// Hides the confirmation dialog without further action
class DismissConfirmDialogAction(private val activity: FriendsActivity) : () -> Unit {
    override fun invoke() {
        // Closes the dialog without calling delFollowing, so nothing is unfollowed.
        activity.viewModel.isShowConfirmDialog = false
    }
}
