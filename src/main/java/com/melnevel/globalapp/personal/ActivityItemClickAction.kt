/*
 * Opens the sports detail screen for one tapped activity item, passing its rideID, false and the
 * viewed user's id from the view model.
 */
package com.melnevel.globalapp.personal

import com.melnevel.globalapp.core.FriendActivityInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity

class ActivityItemClickAction(
    private val item: FriendActivityInfo?,
    private val activity: PersonalCenterActivity
) : Function0<Unit> {
    override fun invoke() {
        // A null item makes the click do nothing.
        item?.let {
            SportsDetailActivity.jump(activity, it.rideID, false, activity.viewModel.userId)
        }
    }
}
