/*
 * Sends a follow request for one member and raises a busy flag while the call runs. It clears the
 * flag once the call returns and then reloads the follower list.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.core.FollowingItem

internal suspend fun FriendsActivity.followRequest(
    item: FollowingItem,
    isRequesting: MutableState<Boolean>,
) {
    isRequesting.value = true
    val bResult = viewModel.addFollowing(item.memberId)
    isRequesting.value = false
    viewModel.getFollowerList()
}
