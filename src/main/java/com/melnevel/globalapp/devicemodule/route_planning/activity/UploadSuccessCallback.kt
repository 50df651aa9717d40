/*
 * On a successful upload, logs analysis event 10, clears the requesting flag, toasts success,
 * requests a jump to the route page and triggers the review dialog for the import scene.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis

internal class UploadSuccessCallback(
    private val activity: RoadBookAndSegmentActivity
) : () -> Unit {

    override fun invoke() {
        RoadBookAnalysis.logEvent(10)
        activity.viewModel.isRequesting().postValue(false)
        with(activity) { activity.getString(R.string.upload_success).toast() }
        activity.viewModel.isJumpToMyRoutePage.postValue(true)
        activity.triggerReviewDialog(RecordScene.ImportRouteFile)
        // Once this flag is cleared, a later upload or network error no longer finishes the
        // activity.
        activity.isImportRoadBook = false
    }
}
