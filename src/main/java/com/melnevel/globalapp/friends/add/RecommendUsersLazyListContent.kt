/*
 * Fills a lazy list with one row per recommended user read from a Compose State. Each user is
 * copied into a SearchedUser so the activity's RecommendUserItem can draw it.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.core.SearchedUser

internal class RecommendUsersLazyListContent(private val recommendUsers: State<List<RecommendUser>>,private val activity: AddFriendsActivity): (LazyListScope) -> Unit {
	@OptIn(ExperimentalFoundationApi::class)
	override fun invoke(lazyListScope: LazyListScope) {
		// The list is read once, so the item count and every index lookup below refer to the same
		// snapshot.
		val list = recommendUsers.value
		// Rows are keyed by memberId so they keep their identity when the list changes; Compose
		// requires these keys to be unique.
		lazyListScope.items(list.size, key = { index -> list[index].memberId }) { index ->
			val user = list[index]
			activity.RecommendUserItem(
				item = SearchedUser(
					user.memberId,
					user.nickName,
					user.avatar,
					user.totalRideDistance,
					user.totalRideNum,
					user.gender
				)
			)
		}
	}
}
