/*
 * Shows the activity's map-mode dialog after pointing its style-click callback at
 * OnMapStyleItemClick.
 */
package com.melnevel.globalapp.segment

internal class ShowMapModeDialog(private val activity: SegmentDetailActivity) {
    operator fun invoke() {
        this.activity.selectMapModeDialog.onMapStyleItemClick = OnMapStyleItemClick(activity)
        this.activity.selectMapModeDialog.show(activity.supportFragmentManager, "")
    }
}
