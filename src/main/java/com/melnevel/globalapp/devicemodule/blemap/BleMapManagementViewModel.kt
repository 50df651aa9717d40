/*
 * Holds Compose-observable state for a map screen that lists server maps for the chosen continent
 * and maps read from the connected BLE device, and deletes device maps. Construction starts both
 * loads at once. Selected items collect in temporaryMapIds; batchDelete points deleteMapIds at
 * them, and deleteMap consumes and then clears deleteMapIds.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.MapNew

class BleMapManagementViewModel : BaseViewModel() {

    var isPlaceholder by mutableStateOf(true)
    var areaType by mutableStateOf("asia")
    var areaList by mutableStateOf<List<MapDataBean>?>(null)
    var computerList by mutableStateOf<List<MapNew.map_list_message>?>(null)
    var deleteMapIds by mutableStateOf<List<MapNew.map_list_message>?>(null)
    var temporaryMapIds = mutableStateListOf<MapNew.map_list_message>() // 选中item集合

    //下载中的地图集合
    val downloadingMapList = mutableStateListOf<DownloadingMapBean>()
    var isSearchNetworkError by mutableStateOf(false)
    var isNetworkError by mutableStateOf(false) // 网络是否未连接
    var isSelectMode by mutableStateOf(false) // 是否可勾选删除

    init {
        // 获取服务器端列表
        getRemoteList()
        // 获取设备端列表
        loadComputerList()
    }

    // 获取服务器端地图列表
    fun getRemoteList() {
        viewModelScope.launch {
            isPlaceholder = true // 开始加载
            isNetworkError = false // 重置
            try {
                // areaType picks the continent. On any failure, isNetworkError is set and areaList
                // keeps its previous value.
                areaList = newApiService.getMapInfoList(continent = areaType).data
            } catch (e: Throwable) {
                isNetworkError = true
            }
            isPlaceholder = false // 结束加载
        }
    }

    // 下载地图
    suspend fun downloadingMap(url: String): Response<ResponseBody>? {
        return try {
            newApiService.downloadFileByUrlSuspend(url)
        } catch (e: Exception) {
            // Any Exception, cancellation included, turns into null, so callers must treat null as
            // a failed download.
            null
        }
    }

    // 加载设备端列表
    private fun loadComputerList() {
        viewModelScope.launch {
            try {
                // With no handler or manager nothing runs. collect updates computerList for each
                // emitted list until the flow ends.
                currBleManagerHandler?.manager?.readAllNavigationMapList()?.collect {
                    LogUtils.e("Device Map List = $it")
                    computerList = it
                }
            } catch (e: Throwable) {
                // 读取失败时忽略
            }
        }
    }

    // 删除地图
    fun deleteMap() {
        viewModelScope.launch {
            isPlaceholder = true
            var result = true
            try {
                // Ids go to the device in chunks of 50, so 120 ids make calls of 50, 50 and 20.
                // The first failure stops the remaining chunks and skips the reload.
                deleteMapIds?.chunked(50)?.forEach {eachDeleteMapId ->
                    currBleManagerHandler?.manager?.deleteNavigationMap(
                        eachDeleteMapId
                    )?.await() ?: return@forEach
                }
            } catch (ex: Throwable) {
                result = false
            }
            if (result) {
                // 重新加载列表
                currBleManagerHandler?.manager?.readAllNavigationMapList()?.collect {
                    computerList = it
                }
            }
            deleteMapIds = null // 重置
            isPlaceholder = false
        }
    }



    fun batchDelete() {
        // This assigns the same state list, not a copy, so later selection changes show through
        // deleteMapIds.
        deleteMapIds = temporaryMapIds
    }

}
