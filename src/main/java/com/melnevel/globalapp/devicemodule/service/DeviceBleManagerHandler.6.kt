package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.data_collection.Collected20DataAllNotSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {


    private lateinit var handlerMainScope: CoroutineScope

    @Volatile
    var deviceInfo: ScannedDevice? = null
    var igpService: IGPDeviceService? = null
    var mBaseViewModelSet: Set<BaseViewModel>? = null

    // Reads the activity list from the device, uploads the waiting activity files
    // and reports the sync state; always ends with the Finish status.
    private fun startSyncing() {
        handlerMainScope.launch(Dispatchers.Main) {
            try {
                if (deviceInfo?.isMainDevice == true) {
                    igpService?.startForegroundService(
                        Utils.getApp().getString(R.string.sync_activity),
                        Utils.getApp().getString(R.string.uploading_fit),
                        if (Util.isGlobal()) {
                            "Sync service"
                        } else {
                            "同步服务"
                        }
                    )
                }

                firstAutoGetActivityListStatus = TransmissionStatus.Synchronizing
                syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)
                // Cleared first so a failed read leaves the list empty rather than stale when it
                // is reported below.
                mActivityLists.clear()
                // A failed list read does not abort the sync: CommandError maps to DataTransError
                // and any other exception to NetworkError, the list becomes null, uploads are
                // skipped, and the later steps still run.
                val activityList: List<ActivityListBean>? = try {
                    val activityList = readActivityList()
                    if (activityList != null) {
                        mActivityLists.addAll(activityList)
                        mBaseViewModelSet?.find { it is DataManagementViewModel }?.apply {
                            (this as DataManagementViewModel).adapter.notifyDataSetChanged()
                        }
                    }
                    firstAutoGetActivityListStatus = TransmissionStatus.Finish
                    activityList
                } catch (e: CommandError) {
                    firstAutoGetActivityListStatus = TransmissionStatus.DataTransError
                    null
                } catch (e: Exception) {
                    firstAutoGetActivityListStatus = TransmissionStatus.NetworkError
                    null
                }

                // 启动获取航迹数据任务
                deviceInfo?.devPbBean?.functionTypeListList?.let {
                    if(it.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_ROUTES_FUNCTION)) {
                        // This task and the workouts task below run as children of this coroutine,
                        // alongside the activity uploads; the finally block does not wait for
                        // them.
                        this.launch {
                            startSyncingRoutesTask(visitor = this@DeviceBleManagerHandler)
                        }
                    }
                }

                // 启动获取运动数据任务
                deviceInfo?.devPbBean?.functionTypeListList?.let {
                    if(it.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_WORKOUTS_FUNCTION)) {
                        this.launch {
                            startSyncingWorkoutsTask(visitor = this@DeviceBleManagerHandler)
                        }
                    }
                }

                // 上传活动文件
                if (activityList != null && isAutoSyncActivity()) {
                    // 启动一个任务判断上传的状态，然后设置于上传的列表
                    launch(Dispatchers.Main) {
                        waitingStatusJob(
                            activityList = activityList,
                            visitor = this@DeviceBleManagerHandler
                        )
                    }.join()
                    activityList.forEach {
                        if (it.fileStatus == ActivityFileStatus.Waiting) {
                            // Resets any earlier cancel so a Waiting file is uploaded on this
                            // pass.
                            it.canceled = false
                            readActivityFitFileUploadToCloud(it)
                        }
                    }
                }
                whetherTheSyncedActivitiesAreSuccessful()

                configureUserInformation()

                uploadDevLogToServer()

                // 上报 2.0的fit文件
                Collected20DataAllNotSync.reportData(deviceInfo, mActivityLists)
                Collected20DataAllNotSync.reportDataFileIsFull(deviceInfo, mDeviceActivityFilesNumber)
                LogUtils.d("test--------------  mDeviceActivityFilesNumber$mDeviceActivityFilesNumber, ${mActivityLists.size}")
                checkDeviceActivityFileIsFull(mDeviceActivityFilesNumber)

            } catch (e: CommandError) {
                LogUtils.d("  CommandError = $e")
            } catch (e: Exception) {
                LogUtils.d("  Exception = $e")
            } finally {
                // Mirrors the start condition: only the main device entered the foreground
                // service.
                if(deviceInfo?.isMainDevice == true) {
                    igpService?.stopForeground(true)
                }
                syncStatusLiveData.postValue(TransmissionStatus.Finish)
            }
        }
    }

}
