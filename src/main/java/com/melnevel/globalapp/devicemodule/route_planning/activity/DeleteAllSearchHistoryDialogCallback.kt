/*
 * MaterialDialog callback that ignores the dialog it receives and clears all search history
 * through RoadBookSearchActivity.deleteAllSearchHistory.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.afollestad.materialdialogs.MaterialDialog

internal class DeleteAllSearchHistoryDialogCallback(private val activity: RoadBookSearchActivity) : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog): Unit {
        activity.deleteAllSearchHistory()
    }
}
