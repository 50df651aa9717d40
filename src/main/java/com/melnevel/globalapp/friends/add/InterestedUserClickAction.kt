/*
 * Opens the personal center page for a tapped recommended user through the activity's launcher,
 * passing the user's member id as an extra.
 */
package com.melnevel.globalapp.friends.add

import android.content.Intent
import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.personal.PersonalCenterActivity

/**
 * 点击感兴趣用户时的回调
 */
class InterestedUserClickAction(
    private val activity: AddFriendsActivity,
    private val item: RecommendUser
) {
    operator fun invoke() {
        activity.apply {
            // This is set before the launch, so the value is already 1 when the launcher's result
            // comes back.
            clickType = 1
            myActivityLauncher.launch(Intent(this, PersonalCenterActivity::class.java).apply {
                putExtra("FRIEND_MEMBER_ID", item.memberId)
            })
        }
    }
}
