/*
 * Click handler that opens PersonalCenterActivity through the activity's launcher and passes the
 * item's memberId as FRIEND_MEMBER_ID. A null item does nothing.
 */
package com.melnevel.globalapp.friends.list

import android.content.Intent

import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.personal.PersonalCenterActivity

internal class UserItemClick(private val item: FollowingItem?, private val activity: FriendsActivity) :
    () -> Unit {
    override fun invoke() {
        item?.run {
            activity.myActivityLauncher.launch(Intent(activity,PersonalCenterActivity::class.java).apply {
                putExtra("FRIEND_MEMBER_ID", memberId)
            })
        }
    }

}
