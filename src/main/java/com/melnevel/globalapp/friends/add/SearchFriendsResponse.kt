/*
 * Search response whose data list fills each page in the friend search data source.
 */
package com.melnevel.globalapp.friends.add

data class SearchFriendsResponse(
    val data: List<FriendBean>,
    val msg: String,
    val status: Int
)
