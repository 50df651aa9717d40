/*
 * Loads the follow list, then the follower list, one after another.
 */
package com.melnevel.globalapp.friends.list

suspend fun loadFriendLists(model: FriendsActivityViewModel) {
    model.getFollowList()
    model.getFollowerList()
}
