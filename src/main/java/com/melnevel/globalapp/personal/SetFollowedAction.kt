/*
 * Records the tap on the follow button and opens the unfollow confirmation dialog instead of
 * unfollowing at once.
 */
package com.melnevel.globalapp.personal

import androidx.compose.runtime.MutableState

class SetFollowedAction(
    private val activity: PersonalCenterActivity,
    private val isShowConfirmDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The flag is set even if the dialog is later cancelled.
        activity.haveYouOperatedTheFollowButton = true
        // Ask for confirmation before unfollowing
        isShowConfirmDialog.value = true
    }
}
