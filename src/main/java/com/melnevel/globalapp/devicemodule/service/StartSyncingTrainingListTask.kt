/*
 * Reads the workout list from the device into the handler's mTrainingLists and reports progress
 * through firstAutoGetTrainingListStatusLiveData: Synchronizing first, then Finish or
 * DataTransError. The list is cleared before reading, so a failed read leaves it empty rather than
 * holding stale entries. Whatever the outcome, the finally block refreshes the training list
 * adapter of the first DataManagementViewModel in the handler's view-model set.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CommandError
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel

/**
 * 开始同步训练列表任务
 */
class StartSyncingTrainingListTask(private val handler: DeviceBleManagerHandler) {
    suspend fun run() {
        //初始化设置
        handler.firstAutoGetTrainingListStatusLiveData.postValue(TransmissionStatus.Synchronizing)
        //重置参数变量
        handler.mTrainingLists.clear()
        try {
            // 开始读取训练列表
            val readWorkoutList = handler.readWorkoutList()
            // A null result still counts as success, leaving the list empty.
            readWorkoutList?.let { handler.mTrainingLists.addAll(it) }
            handler.firstAutoGetTrainingListStatusLiveData.postValue(TransmissionStatus.Finish)
        } catch (e: CommandError) {
            LogUtils.d("读取训练列表错误 CommandError = $e")
            handler.firstAutoGetTrainingListStatusLiveData.postValue(TransmissionStatus.DataTransError)
        } finally {
            val dataManagementViewModel =
                handler.mBaseViewModelSet?.firstOrNull { it is DataManagementViewModel }
            if (dataManagementViewModel != null) {
                dataManagementViewModel as DataManagementViewModel
                dataManagementViewModel.trainingListAdapter.notifyDataSetChanged()
            }

        }
    }
}
