/*
 * Asks the view model to fetch the follow list; suspends until done.
 */
package com.melnevel.globalapp.friends.list

internal suspend fun loadFollowList(viewModel: FriendsActivityViewModel) {
    viewModel.getFollowList()
}
