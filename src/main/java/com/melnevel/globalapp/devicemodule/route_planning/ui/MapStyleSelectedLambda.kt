/*
 * Applies a chosen map style through the activity's map interface inside a lifecycle coroutine.
 * Only when that succeeds does it remember the style name for routes.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import kotlinx.coroutines.launch

class MapStyleSelectedLambda(
    private val activity: PlanningRouteDetailActivity
) :
    (MapStyleBean) -> Unit {
    override fun invoke(mapStyleBean: MapStyleBean) {
        LogUtils.d("地图的样式 mapStyleBean = $mapStyleBean")
        activity.lifecycleScope.launch {
            val result = activity.mapInterface.setMapStyle(mapStyleBean)
            if (result) {
                LocalCacheManager.getInstance()
                    .saveMapStyleNameToSpForRoute(mapStyleBean.styleName)
                // Only the Mapbox implementation gets the route line redrawn after a style change;
                // a failed change saves and redraws nothing.
                if (activity.mapInterface is MapboxMapImplement) {
                    activity.drawLine()
                }
            }
        }
    }
}
