package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CheckUploadedFileInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.data_collection.GetActivityListDataCollection
import com.melnevel.globalapp.util.data_collection.GetActivityListStepName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class DeviceBleManagerHandler {
    /**
     * Read from the main thread and from coroutines on other dispatchers.
     */
    @Volatile
    private var deviceInfo: ScannedDevice? = null

    private var manager: IGPDeviceManager? = null

    internal var handlerMainScope: CoroutineScope = MainScope()

    /** 存放同步的活动列表 */
    private val mActivityLists: MutableList<ActivityListBean> = mutableListOf()

    val curReadDataProgressLiveData: MutableLiveData<Int> = MutableLiveData()

    /** 检查上传状态活动文件名 */
    private var fileNameList: List<String>? = null

    private suspend fun setActivityUploadedStatus(
        activities: List<HistoryActivity>,
        fileNameList: MutableList<String>,
    ): MutableList<ActivityListBean> {
        // On failure the error is logged, reported and then rethrown to the caller by getOrThrow.
        val uploadedFileResponse = runCatching {
            NewApiService.create()
                .getUploadedFileInfoSuspend(CheckUploadedFileInfoRequestBean(fileNameList)).data
        }.onSuccess {
            GetActivityListDataCollection.addLog(
                this@DeviceBleManagerHandler,
                GetActivityListStepName.GetActivityUploadFileInfo,
                "成功(流程成功)",
            )
            GetActivityListDataCollection.reportData(getActivityListLog)
        }.onFailure {
            GetActivityListDataCollection.addLog(
                this@DeviceBleManagerHandler,
                GetActivityListStepName.GetActivityUploadFileInfo,
                "失败 ${it.message}",
            )
            GetActivityListDataCollection.reportData(getActivityListLog)
        }.getOrThrow()

        LogUtils.d("--------网络请求 getUploadedFileInfo  uploadedFileResponse=${uploadedFileResponse?.size} ，${uploadedFileResponse} ")

        // A null response yields an empty list, so no activity is shown.
        return if (uploadedFileResponse != null) {
            // Only uploadable activities are kept, newest first by uploadSortKey.
            activities
                .asSequence()
                // 过滤出需要上传的文件
                .filter { it.isUploadable }
                // 降序排序
                .sortedByDescending { it.uploadSortKey }
                // map到UI数据对象
                .map { historyActivity ->
                    historyActivity.toActivityListBean(uploadedFileResponse, this)
                }
                .toMutableList()
        } else {
            mutableListOf()
        }
    }

    /**
     * 同步未上传的活动FIT文件
     */
    @Synchronized
    fun syncNotUploadedActivityFitFile(
        needSyncActivityList: MutableList<ActivityListBean>?,
    ) {
        LogUtils.d("同步未上传的活动fit文件 -- ${this@DeviceBleManagerHandler}   Nickname = ${deviceInfo?.deviceNickname}")

        // @Synchronized only guards launching this coroutine. The loop below runs on Main after
        // the lock is released.
        handlerMainScope.launch(Dispatchers.Main) {
            syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)

            // Polls every 100 ms until no item is mid-read. A null list ends the wait at once and
            // then returns.
            val job = launch(Dispatchers.Main) {
                // 等待同步队列中正在读取的活动读取结束
                while (needSyncActivityList?.any { it.isCurReadData } == true) {
                    delay(100)
                }
            }

            job.join()

            needSyncActivityList ?: return@launch

            for (activityBean in needSyncActivityList) {
                // 只上传正在等待上传的活动
                if (activityBean.fileStatus == ActivityFileStatus.Waiting) {
                    // Clears a cancel flag left by stopSyncActivity so this activity is read
                    // again.
                    activityBean.isCanceled = false
                    // 上传需要上传的FIT文件到服务器
                    readActivityFitFileUploadToCloud(activityBean)
                }
            }
        }
    }

    /**
     * 停止同步活动
     */
    @Synchronized
    fun stopSyncActivity() {
        LogUtils.d("--------stopSyncActivity  ${mActivityLists}")
        for (activityBean in mActivityLists) {
            // 只处理正在等待上传的活动
            if (activityBean.fileStatus == ActivityFileStatus.Waiting) {
                // 标记为取消同步
                activityBean.isCanceled = true
                // 标记为未开始
                setActivityFitFileStatus(
                    activityBean,
                    ActivityFileStatus.NotStart,
                )
                // 清除蓝牙队列中剩余的任务
                manager?.clearLeftTask()
                // 去掉该活动为当前读取状态
                removeIsCurReadData(activityBean)
            }
        }
    }

    /**
     * 计算首页的进度
     */
    private fun calculateHomepageProgress() {
        val isCurList = mActivityLists.filter { it.isCurReadData }

        val totalSize = isCurList.sumOf { it.size }

        val curTotalSizeProgress = isCurList.fold(0.0, { acc, i ->
            acc + ((i.progress.toDouble() / 100) * i.size)
        })

        // 计算当前进度并分发
        curReadDataProgressLiveData.postValue((curTotalSizeProgress / totalSize * 100).toInt())
    }

    /**
     * 设置读取数据条目为当前读取状态，每次当前读取的状态改变时，都需要调用一次，用于更新首页进度的显示
     */
    private fun setIsCurReadData(syncActivityList: ActivityListBean) {
        syncActivityList.isCurReadData = true
        calculateHomepageProgress()
    }

    /**
     * 去掉该活动为当前读取状态
     */
    private fun removeIsCurReadData(syncActivityBean: ActivityListBean) {
        syncActivityBean.isCurReadData = false
        calculateHomepageProgress()
    }

    /**
     * 去掉全部的读取数据条目为当前读取状态
     */
    private fun removeAllIsCurReadData() {
        for (activityLists in mActivityLists) {
            activityLists.isCurReadData = false
        }
        calculateHomepageProgress()
    }

    /**
     * 检查正在同步的活动列表是否都同步成功。
     */
    private fun whetherTheSyncedActivitiesAreSuccessful() {
        handlerMainScope.launch(Dispatchers.Default) {
            // Checks every 3 s for at most 15 s, so there are about five passes. Each pass marks
            // only the first match as UploadFailed. The timeout cancels this coroutine silently.
            withTimeout(15 * 1000L) {
                while (true) {
                    delay(3000)
                    // 查找同步的活动中状态处于上传完成但是未上传到服务器的FIT文件
                    val uploadedSyncActivity = mActivityLists.find {
                        it.fileStatus.isSyncSuccess && !it.uploadedServer.uploaded
                    }
                    if (uploadedSyncActivity != null) {
                        LogUtils.e("活动文件同步完毕，但仍然未在服务器查询到活动文件: fileName=${uploadedSyncActivity.fileName}, path=${uploadedSyncActivity.localFitFilePath}")
                        // 显示同步异常，修改为文件上传失败
                        setActivityFitFileStatus(uploadedSyncActivity, ActivityFileStatus.UploadFailed)
                    } else {
                        // 找到全部的FIT都为已上传，则退出轮训
                        break
                    }
                }
            }
        }
    }

    /**
     * 读取导航路线列表
     */
    @Throws(CommandError::class)
    suspend fun readRoutePlanList(): List<DeviceRouteInfo>? {
        // Without pbData the paging support can't be checked, so nothing is read and null is
        // returned.
        if (getDeviceInfo()?.pbData != null) {
            // 不支持分页
            if (!ScanUtil.isSupportPaging(
                    DeviceInformation.PagingInformation.Function.ROUTES,
                    getDeviceInfo()?.pbData!!,
                )) {
                val routePlanList = manager?.readRoutePlanList()?.await()
                return toDeviceRouteInfoList(routePlanList)
            }

            val routePlanListInformation = manager?.readRoutPlanListInformation()?.await()

            LogUtils.d("RoutePlanListInformation = $routePlanListInformation")

            val fileIndexEnd: Int
            val fileIndexStart: Int

            // This throws if the manager is missing or returned no list information.
            val fileListSupportNumMax = routePlanListInformation!!.fileListSupportNumMax
            val fileNumSumAllTypes = routePlanListInformation.fileNum

            // A device reporting zero routes returns null rather than an empty list.
            if (fileNumSumAllTypes == 0) {
                // 路线列表数量为0时
                return null
            }

            // mRouteLists holds the routes read so far. When its size equals the device count,
            // every page has been read and null is returned.
            if (mRouteLists.size == fileNumSumAllTypes) {
                // 说明已经全部读完了，不做任何操作。
                return null
            } else {
                // Ranges are inclusive, at most fileListSupportNumMax entries per call. Example:
                // fileNum 25, 10 already read, max 10 gives indices 10..19. With 20 read, only 5
                // remain, so it gives 20..24.
                if (fileNumSumAllTypes - mRouteLists.size >= fileListSupportNumMax) {
                    // 剩余数据大于设备支持最大读取数量
                    fileIndexStart = mRouteLists.size
                    fileIndexEnd = mRouteLists.size + fileListSupportNumMax - 1
                } else {
                    // 剩余数据小于设备支持最大读取数量
                    fileIndexStart = mRouteLists.size
                    fileIndexEnd = fileNumSumAllTypes - 1
                }
            }

            LogUtils.d("indexStart = $fileIndexStart  , indexEnd = $fileIndexEnd")

            val routePlanList = manager?.readRoutePlanList(
                Common.file_list_get_message
                    .newBuilder()
                    .setFileIndexStart(fileIndexStart)
                    .setFileIndexEnd(fileIndexEnd).build(),
            )?.await()

            LogUtils.d("RoutePlanList = $routePlanList")

            return toDeviceRouteInfoList(routePlanList)
        } else {
            return null
        }
    }

    companion object {
        /**
         * Maps each route file type to the file extension used for it.
         */
        val ROUTE_PLAN_FILE_TYPE_MAP: MutableMap<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> =
            mutableMapOf(
                RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_GPX to ".gpx",
                RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_TCX to ".tcx",
                RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_FIT to ".fit",
            )
    }
}
