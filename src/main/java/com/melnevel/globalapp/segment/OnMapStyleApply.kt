/*
 * Applies a chosen map style to the map. Only when that succeeds does it store the style name and,
 * in the global build, redraw the line.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.dialog.bean.MapStyleBean

internal class OnMapStyleApply(
    private val activity: SegmentDetailActivity,
    private val mapStyleBean: MapStyleBean
) {
    suspend operator fun invoke() {
        val success: Boolean = activity.mapInterface.setMapStyle(mapStyleBean)
        // A failed set leaves the stored style name untouched and skips the redraw.
        if (success) {
            LocalCacheManager.getInstance()
                .saveMapStyleNameToSpForRoute(
                    mapStyleBean.styleName
                )
            if (Util.isGlobal()) {
                activity.drawLine()
            }
        }

    }
}
