/*
 * Downloads a navigation map on the IO dispatcher, then sends its bytes through the current BLE
 * manager. Progress is tracked in two places: the caller's mapState and curProgress, and the entry
 * in viewModel.downloadingMapList whose enCode matches itemBean. A successful download sets
 * Waiting, the first progress callback sets Sending, and the awaited send result sets Downloaded
 * (with the entry removed) or Downloadable. A null URL, a null download result or an unsuccessful
 * response returns with no state change.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.util.downfile.DownFileUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BleMapManagementActivity.downloadAndSendMap(
    mapUrl: String?,
    mapState: MutableState<MapItemState>,
    itemBean: MapDataChildrenBean,
    curProgress: MutableState<Int>,
) {
    // The caller suspends until the whole download and send have finished inside this context.
    withContext(Dispatchers.IO) {
        val downloadNavigationMapFile =
            viewModel.downloadingMap(mapUrl ?: return@withContext) ?: return@withContext
        if (downloadNavigationMapFile.isSuccessful) {
            mapState.value = MapItemState.Waiting
            // If no entry matches, only mapState changes.
            viewModel.downloadingMapList.find { it.enCode == itemBean.enCode }?.state =
                MapItemState.Waiting
            val fileName = DownFileUtil.getDownloadFileName(downloadNavigationMapFile)
            // The body is read fully into memory; a missing or empty body, or no file name, skips
            // sending and puts the item back to Downloadable.
            val dataSize = downloadNavigationMapFile.body()?.bytes()
            if (dataSize != null && dataSize.isNotEmpty() && !fileName.isNullOrEmpty()) {
                LogUtils.e("FileName = $fileName , dataSize = ${dataSize.size}")

                try {
                    // Both the handler and its manager must be non-null; otherwise the chain
                    // yields null, which the check below treats as a failure.
                    val await = viewModel.currBleManagerHandler?.manager?.sendNavigationMapFile(
                        dataSize,
                        fileName
                    ) { progress: Int ->
                        if (mapState.value != MapItemState.Sending) {
                            mapState.value = MapItemState.Sending
                            viewModel.downloadingMapList.find { it.enCode == itemBean.enCode }?.state =
                                MapItemState.Sending
                        }
                        // Progress is written only when it changes, so repeated values don't
                        // rewrite the list.
                        if (curProgress.value != progress) {
                            LogUtils.e("sendNavigationMapFile progress = $progress")
                            curProgress.value = progress
                            val findIndex =
                                viewModel.downloadingMapList.indexOfFirst { it.enCode == itemBean.enCode }
                            // The entry is replaced by a copy rather than changed in place, so the
                            // list holds a new element at that index.
                            viewModel.downloadingMapList[findIndex] =
                                viewModel.downloadingMapList[findIndex].copy(
                                    progress = progress
                                )
                        }
                    }?.await()
                    // Only a true result marks the item downloaded and drops it from the list;
                    // false or null puts it back to Downloadable.
                    if (await == true) {
                        mapState.value = MapItemState.Downloaded
                        // Progress goes back to 0 on every end path, so the next send starts from
                        // zero.
                        curProgress.value = 0
                        viewModel
                            .downloadingMapList
                            .removeAll { it.enCode == itemBean.enCode }
                    } else {
                        mapState.value = MapItemState.Downloadable
                        curProgress.value = 0
                        viewModel.downloadingMapList.find { it.enCode == itemBean.enCode }?.state =
                            MapItemState.Downloadable
                    }
                } catch (e: Exception) {
                    // A thrown error resets mapState and progress but leaves the list entry in its
                    // last state, Waiting or Sending.
                    LogUtils.e("sendNavigationMapFile fail = $e")
                    mapState.value = MapItemState.Downloadable
                    curProgress.value = 0
                }
            } else {
                mapState.value = MapItemState.Downloadable
                viewModel.downloadingMapList.find { it.enCode == itemBean.enCode }?.state =
                    MapItemState.Downloadable
            }
        }
    }
}
