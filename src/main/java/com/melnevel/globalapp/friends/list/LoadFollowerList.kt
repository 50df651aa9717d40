/*
 * Asks the view model to fetch the follower list; suspends until done.
 */
package com.melnevel.globalapp.friends.list

internal suspend fun loadFollowerList(viewModel: FriendsActivityViewModel) {
    viewModel.getFollowerList()
}
