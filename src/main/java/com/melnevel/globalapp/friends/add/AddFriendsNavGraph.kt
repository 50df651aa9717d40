package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

class AddFriendsNavGraph(val activity: AddFriendsActivity) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {

        navHost.composable("AddUsers") {
            val isLoading = activity.viewModel.isLoading.collectAsState()
            activity.AddUsersPage(isLoading.value)
        }

        navHost.composable("SearchUsers") {
            // This block runs on every composition of the route, so the input is cleared and the
            // history list rebuilt on each recomposition, not just on entry.
            activity.viewModel.inputText = ""
            activity.initSearchHistoryRecyclerView()
            activity.SearchUsersPage()
        }
    }

}
