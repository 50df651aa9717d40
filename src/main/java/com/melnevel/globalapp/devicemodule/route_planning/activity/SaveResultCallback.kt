/*
 * Handles the save outcome: on success it logs one event, returns result code 200 with an empty
 * Intent and closes the activity; on failure it logs another event and shows an error toast,
 * leaving the screen open.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Intent
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis

class SaveResultCallback(
    private val activity: PointOfInterestingDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            val eventId: Int = 25
            RoadBookAnalysis.logEvent(eventId)
            val intent = Intent()
            activity.setResult(200, intent)
            activity.finish()
        } else {
            val eventId: Int = 26
            RoadBookAnalysis.logEvent(eventId)
            with(activity) { activity.getString(R.string.netwo_err).toast() }
        }
    }
}
