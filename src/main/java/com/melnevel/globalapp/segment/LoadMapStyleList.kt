/*
 * Suspending wrapper that fetches all map styles the activity's map interface provides.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.dialog.bean.MapStyleBean

internal class LoadMapStyleList(private val activity: SegmentDetailActivity) {
    suspend operator fun invoke(): List<MapStyleBean> {
        return activity.mapInterface.getAllMapStyleList()
    }
}
