/*
 * Dialog callback that deletes all search history through the view model, then passes the
 * activity's searchHistoryBinding to isVisibleSearchTitleOrDeleteAllIcon; the dialog argument is
 * not used.
 */
package com.melnevel.globalapp.friends.add

import com.afollestad.materialdialogs.MaterialDialog

internal class DeleteAllSearchHistoryAction(private val activity: AddFriendsActivity) : (MaterialDialog) -> Unit {
	override fun invoke(dialog: MaterialDialog) {
		activity.viewModel.deleteAllSearchHistory()
		activity.searchHistoryBinding.let { (it.run(activity::isVisibleSearchTitleOrDeleteAllIcon)) }
	}
}
