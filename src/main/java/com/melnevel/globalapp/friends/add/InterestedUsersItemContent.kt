/*
 * Looks up the user at a lazy list index and lets the activity draw that user's card. An index
 * outside the list throws.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.core.RecommendUser

internal class InterestedUsersItemContent(
    private val items: List<RecommendUser>,
    private val activity: AddFriendsActivity,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val user = items[index]
        activity.InterestedUserItem(user)
    }
}
