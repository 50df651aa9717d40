package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

class AddFriendsNavGraph(val activity: AddFriendsActivity) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {

        navHost.composable("AddUsers") {
            val isLoading = activity.viewModel.isLoading.collectAsState()
            activity.AddUsersPage(isLoading.value)
        }

        navHost.composable("SearchUsers") {
            // The input is cleared and the history list rebuilt once on entry to the route,
            // not on each recomposition.
            remember {
                activity.viewModel.inputText = ""
                activity.initSearchHistoryRecyclerView()
            }
            activity.SearchUsersPage()
        }
    }

}
