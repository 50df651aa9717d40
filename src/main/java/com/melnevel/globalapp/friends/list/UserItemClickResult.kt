/*
 * Does the same launch as UserItemClick, but invoke returns the run block's value. A null item
 * yields null and nothing launches, which matches the () -> Unit? type.
 */
package com.melnevel.globalapp.friends.list

import android.content.Intent

import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.personal.PersonalCenterActivity

internal class UserItemClickResult(
    private val item: FollowingItem?,
    private val activity: FriendsActivity
) : () -> Unit? {
    override fun invoke() = item?.run {
        activity.myActivityLauncher.launch(Intent(activity, PersonalCenterActivity::class.java).apply {
            putExtra("FRIEND_MEMBER_ID", memberId)
        })
    }
}
