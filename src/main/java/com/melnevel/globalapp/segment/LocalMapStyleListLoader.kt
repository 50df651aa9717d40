/*
 * Suspends while the activity's map interface returns its map style list.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.dialog.bean.MapStyleBean

class LocalMapStyleListLoader(
    private val activity: SegmentDetailActivity,
) {
    suspend fun load(): List<MapStyleBean> =
        activity.mapInterface.getAllMapStyleList()
}
