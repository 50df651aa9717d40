/*
 * On a network failure, clears the requesting flag, toasts a network error and, during a road book
 * import, closes the activity.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R

internal class NetworkErrorCallback(
    private val activity: RoadBookAndSegmentActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.isRequesting().postValue(false)
        with(activity) { activity.getString(R.string.netwo_err).toast() }
        if (activity.isImportRoadBook) {
            activity.finish()
        }
    }
}
