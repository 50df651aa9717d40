/*
 * Starts a map download for one list item. With no URL, it shows a maintenance toast and stops.
 * Otherwise it marks the item as downloading and records it in the view model's downloading list.
 * It then calls sendMapFile in the activity's lifecycle scope, passing the same state and progress
 * holders.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import kotlinx.coroutines.launch

internal class DownloadMapAction(
    private val mapUrl: String?,
    private val activity: BleMapManagementActivity,
    private val itemBean: MapDataChildrenBean,
    private val mapState: MutableState<MapItemState>,
    private val curProgress: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (mapUrl.isNullOrEmpty()) {
            with(activity) { getString(R.string.this_area_map_is_under_maintenance).toast() }
            return
        }
        // The state is set before launching, so the item shows as downloading immediately.
        mapState.value = MapItemState.Downloading
        activity.viewModel.downloadingMapList.add(
            DownloadingMapBean(
                itemBean.enCode,
                itemBean.fullName,
                itemBean.id,
                itemBean.mapSize,
                itemBean.mapPathUrl!!,
                state = MapItemState.Downloading
            )
        )
        activity.lifecycleScope.launch {
            sendMapFile(activity, mapUrl, mapState, itemBean, curProgress)
        }
    }
}
