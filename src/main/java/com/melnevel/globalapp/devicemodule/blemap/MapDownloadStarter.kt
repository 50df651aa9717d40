/*
 * Click handler that starts fetching one map item and hands it to sendMapFile. It marks the item
 * Downloading in its Compose state and adds a matching entry to the view model's
 * downloadingMapList. It then launches the send in the activity's lifecycle scope, which is
 * cancelled when the activity is destroyed.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import kotlinx.coroutines.launch

/**
 * 开始下载地图
 *
 */

class MapDownloadStarter(
    private val mapUrl: String?,
    private val activity: BleMapManagementActivity,
    private val itemBean: MapDataChildrenBean,
    private val mapState: MutableState<MapItemState>,
    private val curProgress: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        // A null or empty URL only shows a maintenance toast, and no state or list entry changes.
        if (mapUrl.isNullOrEmpty()) {
            with(activity) { getString(R.string.this_area_map_is_under_maintenance).toast() }
            return
        }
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
            sendMapFile(
                activity,
                mapUrl,
                mapState,
                itemBean,
                curProgress
            )
        }

    }

}
