/*
 * On an upload error, logs analysis event 11, clears the requesting flag, toasts the given message
 * and, during a road book import, closes the activity.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis

internal class UploadErrorCallback(
    private val activity: RoadBookAndSegmentActivity
) : (String) -> Unit {

    override fun invoke(it: String) {
        RoadBookAnalysis.logEvent(11)
        activity.viewModel.isRequesting().postValue(false)
        with(activity) { it.toast() }
        if (activity.isImportRoadBook) {
            activity.finish()
        }
    }
}
