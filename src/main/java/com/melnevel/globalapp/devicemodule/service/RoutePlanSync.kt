package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CommandError
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel

/**
 * Reloads the route plan list from the device into the handler and publishes the progress through
 * the handler's LiveData.
 */
internal class RoutePlanSync(private val handler: DeviceBleManagerHandler) {
    suspend fun sync() {
        handler.firstAutoGetRoutePlanListStatusLiveData.postValue(TransmissionStatus.Synchronizing)
        // The list is cleared before the read, so it stays empty after a read error, and a null
        // result still ends with the Finish status.
        handler.mRouteLists.clear()
        try {
            val readRoutePlanList = handler.readRoutePlanList()
            if (readRoutePlanList != null) {
                handler.mRouteLists.addAll(readRoutePlanList)
            }
            handler.firstAutoGetRoutePlanListStatusLiveData.postValue(TransmissionStatus.Finish)
        } catch (e: CommandError) {
            LogUtils.d("读取线路列表错误 CommandError = $e")
            handler.firstAutoGetRoutePlanListStatusLiveData.postValue(TransmissionStatus.DataTransError)
        } finally {
            // Only the first DataManagementViewModel in the handler's set gets its route adapter
            // refreshed, on both success and failure.
            val viewModels = handler.mBaseViewModelSet?.filterIsInstance<DataManagementViewModel>()
            viewModels?.firstOrNull()?.routePlanListAdapter?.notifyDataSetChanged()
        }
    }
}
