/*
 * Downloads a map file and sends its bytes through the view model's current BLE manager. Each
 * stage is mirrored in the item's Compose state and in its downloadingMapList entry, which is
 * matched by enCode. The item moves to Waiting after a successful download and to Sending on the
 * first progress report. It ends as Downloaded on success or back at Downloadable on empty data,
 * failure or an exception.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.util.downfile.DownFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendMapFile(
    activity: BleMapManagementActivity,
    mapUrl: String?,
    mapState: MutableState<MapItemState>,
    itemBean: MapDataChildrenBean,
    curProgress: MutableState<Int>
) {
    withContext(Dispatchers.IO) {
        // Returns with no state change when the view model gives no response.
        val mapData = activity.viewModel.downloadingMap(mapUrl!!) ?: return@withContext
        if (mapData.isSuccessful) {
            mapState.value = MapItemState.Waiting
            // Looks up the list entry by enCode; if there is none, the list updates that use it
            // are skipped.
            val index =
                activity.viewModel.downloadingMapList.firstOrNull { it.enCode == itemBean.enCode }
            index?.state = MapItemState.Waiting

            val fileName = DownFileUtil.getDownloadFileName(mapData)
            val dataArray = mapData.body()?.bytes()
            // A missing or empty body, or a missing or empty file name, drops the item back to
            // Downloadable without sending anything.
            if (dataArray == null || dataArray.isEmpty() || fileName.isNullOrEmpty()) {
                mapState.value = MapItemState.Downloadable
                index?.state = MapItemState.Downloadable
                return@withContext
            }
            LogUtils.e("FileName = $fileName , dataSize = ${dataArray.size}")
            try {
                // If there is no handler or manager, the result is null, which counts as failure
                // below.
                val sendMapFileResult =
                    activity.viewModel.currBleManagerHandler?.manager?.sendNavigationMapFile(
                        dataArray,
                        fileName
                    ) {
                        // Only the first progress callback switches the item to Sending; later
                        // callbacks skip this block.
                        if (mapState.value != MapItemState.Sending) {
                            mapState.value = MapItemState.Sending
                            activity.viewModel.downloadingMapList.firstOrNull { it.enCode == itemBean.enCode }?.state = MapItemState.Sending
                        }
                        // Writes only when the value changes, so reports of 5, 5, 6 cause two
                        // updates.
                        if (curProgress.value != it) {
                            LogUtils.e("sendNavigationMapFile progress = $it")
                            curProgress.value = it
                            // Replaces the list entry with a copy that holds the new progress,
                            // instead of setting a field on it.
                            activity.viewModel.downloadingMapList[activity.viewModel.downloadingMapList.indexOfFirst { it1 -> it1.enCode == itemBean.enCode }] =
                                activity.viewModel.downloadingMapList[activity.viewModel.downloadingMapList.indexOfFirst { it2 -> it2.enCode == itemBean.enCode }].copy(
                                    progress = it
                                )
                        }
                    }
                val responseResult = sendMapFileResult?.await()
                // Only a true result counts as delivered, and the entry is then removed from the
                // list.
                if (responseResult == true) {
                    mapState.value = MapItemState.Downloaded
                    curProgress.value = 0
                    activity.viewModel.downloadingMapList.removeAll { it3 -> it3.enCode == itemBean.enCode }
                } else {
                    // A false or null result returns the item to Downloadable and clears its
                    // progress.
                    mapState.value = MapItemState.Downloadable
                    curProgress.value = 0
                    activity.viewModel.downloadingMapList.firstOrNull { it.enCode == itemBean.enCode }?.state = MapItemState.Downloadable
                }
            } catch (e: Exception) {
                LogUtils.e("sendNavigationMapFile fail = $e")
                // Any exception from sending or awaiting resets the item's state and its progress.
                mapState.value = MapItemState.Downloadable
                curProgress.value = 0
            }
        }

    }
}
