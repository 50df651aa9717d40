/*
 * Applies a picked map style to the fragment's map, then either stores the style's name or, for a
 * privacy style, logs an analytics event. The map changes in both cases; only what is recorded
 * afterwards differs.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

internal class MapStyleSelectedAction(private val fragment: SportsSummaryFragment) : Function1<MapStyleBean, Unit?> {

    override fun invoke(item: MapStyleBean) {
        fragment.setMapStyle(item)
        if (!fragment.isPrivacyStyle(item.styleName)) {
            LocalCacheManager.getInstance().saveMapStyleNameToSp(item.styleName)
        } else {
            // Privacy styles are not saved; only the analytics event is logged
            SportDetailAnalysis.logSportEvent(34)
        }
    }
}
