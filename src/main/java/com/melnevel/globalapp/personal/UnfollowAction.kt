/*
 * Carries out a confirmed unfollow: it hides the dialog first, then calls the view model's
 * delFollowing.
 */
package com.melnevel.globalapp.personal

import androidx.compose.runtime.MutableState

class UnfollowAction(
    private val activity: PersonalCenterActivity,
    private val isShowConfirmDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isShowConfirmDialog.value = false
        activity.viewModel.delFollowing()
    }
}
