/*
 * Collects the view model's navigateToSearchResults flow, sending each value to a
 * NavigateCollector bound to the given controller.
 */
package com.melnevel.globalapp.friends.add

import androidx.navigation.NavHostController

suspend fun AddFriendsActivity.collectNavigateToSearchResults(navController: NavHostController) {
	this.viewModel.run { navigateToSearchResults.collect(NavigateCollector(navController = navController)) }
}
