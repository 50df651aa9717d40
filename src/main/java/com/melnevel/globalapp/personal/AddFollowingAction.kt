/*
 * Records that the follow button was used, then calls the view model's addFollowing.
 */
package com.melnevel.globalapp.personal

class AddFollowingAction(
    private val activity: PersonalCenterActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.haveYouOperatedTheFollowButton = true
        activity.viewModel.addFollowing()
    }
}
