/*
 * True passes the searchHistoryBinding to isVisibleSearchTitleOrDeleteAllIcon; false asks the view
 * model to clear its searched users.
 */
package com.melnevel.globalapp.friends.add

import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryVisibilityCollector(private val activity: AddFriendsActivity): FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		if (value) {
			activity.searchHistoryBinding.let {
				(it.run(activity::isVisibleSearchTitleOrDeleteAllIcon))
			}
		} else {
			activity.viewModel.clearSearchedUsers()
		}
	}
}
