/*
 * Fills a lazy row with one item for each interested user, keyed by member id. The state is read
 * once per call, so the count, the keys and the item content all come from the same list.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.melnevel.globalapp.core.RecommendUser

internal class InterestedUsersRowContent(
    private val interestedUsers: State<List<RecommendUser>>,
    private val activity: AddFriendsActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val list = interestedUsers.value
        lazyRow.items(
            count = list.size,
            key = InterestedItemKeyAt(InterestedMemberIdKey, list),
            itemContent = { index ->
                with(InterestedUsersItemContent(list, activity)) {
                    Content(index)
                }
            },
        )
    }
}
