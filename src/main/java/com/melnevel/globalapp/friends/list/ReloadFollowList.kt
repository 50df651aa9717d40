/*
 * Reloads only the follow list and leaves the follower list untouched.
 */
package com.melnevel.globalapp.friends.list

suspend fun reloadFollowList(model: FriendsActivityViewModel) {
    model.getFollowList()
}
