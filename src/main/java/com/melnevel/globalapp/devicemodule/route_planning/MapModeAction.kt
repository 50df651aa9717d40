/*
 * Opens the map style dialog and, when a style is picked, applies it to the map. The style name is
 * saved to local cache and the current step's markers and line are redrawn only when the map
 * reports that the style was applied. The click handler is set before show, so each opening
 * replaces the previous handler.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager

import kotlinx.coroutines.launch

class MapModeAction (activity:PlanningRouteActivity): () -> Unit{

    private val activity: PlanningRouteActivity
    init {
        this.activity = activity
    }
    override fun invoke() {
        activity.lifecycleScope.launch {

            activity.selectMapModeDialog.onMapStyleItemClick = {
                LogUtils.d("地图的样式 mapStyleBean = $it")
                activity.lifecycleScope.launch {
                    val refreshStyle = activity.viewModel.mapInterface.setMapStyle(it)
                    if(refreshStyle){
                        LocalCacheManager.getInstance().saveMapStyleNameToSpForRoute(it.styleName)
                        // If there is no current step, the style is still saved but nothing is
                        // redrawn.
                        val currentStep = activity.viewModel.currentStep.value
                        if (currentStep != null) {
                            activity.reDrawMarkerAndLine(currentStep)
                        }
                    }
                }
            }
            activity.selectMapModeDialog.show(activity.supportFragmentManager, "")
        }

    }
}
