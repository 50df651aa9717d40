/*
 * Callback that clears the view model's selected route file URI when invoked.
 */
package com.melnevel.globalapp.lineplan

internal class RoutePlanClearFileUri(private val activity: RoutePlanListActivity) :
    Function0<Unit> {
    override operator fun invoke() {
        activity.viewModel.gpxFileUri = null
    }
}
