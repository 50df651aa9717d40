package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.FileUtils
import com.melnevel.globalapp.util.data_collection.ActivityCountAboveMaxCountDataCollection
import com.melnevel.globalapp.util.data_collection.GetActivityListDataCollection
import com.melnevel.globalapp.util.data_collection.GetActivityListStepName

class DeviceBleManagerHandler {

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    @Volatile
    private var max = 0

    private var manager: IGPDeviceManager? = null

    private val showActiveFileDeletionPromptBoxLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    /**
     * This is the highest number of device activity files allowed before the deletion prompt is
     * shown.
     */
    val deviceMaxActivityFileNum by lazy {
        2000
    }

    private val promptForDeletionWhenTheDeviceActiveFileIsFull by lazy {
        true
    }

    companion object {

        /**
         * 路书字段和文件路径的文件夹对应表
         */
        val ROUTE_PLAN_FILE_TYPE_MAP =
            mapOf(
                RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_FIT_FILE_TYPE to FileUtils.DEVICE_COURSE,
                RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_GPX_FILE_TYPE to FileUtils.DEVICE_COURSE,
                RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_KML_FILE_TYPE to FileUtils.DEVICE_COURSE,
                RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYT_FORMAT_FILE_TYPE to FileUtils.DEVICE_TYT_LINE,
            )
    }

    /**
     * 获取活动列表。没有可处理的活动时返回null
     */
    suspend fun readActivityList(): List<ActivityListBean>? {

        // pbData is required for the paging check below, which dereferences it with !!.
        if (deviceInfo?.pbData == null) {
            return null
        }

        requestIsUseCFix()

        // This is reset before any request, so a thrown error leaves 0 rather than a count from an
        // earlier read.
        mDeviceActivityFilesNumber = 0

        if (!ScanUtil.isSupportPaging(
                DeviceInformation.PagingInformation.Function.ACTIVITIES,
                deviceInfo?.pbData!!
            )
        ) {
            //若不支持分页，直接请求活动列表
            val activityResult = kotlin.runCatching {
                manager?.readActivityList()?.await()
            }

            if (activityResult.isSuccess){
                //BLE数据收集逻辑 --- 获取活动列表成功
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadActivityList, "成功")
            }

            // On failure the device is reconnected, the log is reported, and the error is
            // rethrown. Callers get an exception; null only means there is nothing to process.
            activityResult.exceptionOrNull()?.let { e: Throwable ->
                this@DeviceBleManagerHandler.disconnectAndReconnect(e)

                //BLE数据收集逻辑 --- 获取活动列表失败
                val errorType = if (e is CommandError) e.errorType?.name else e.message
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadActivityList, "失败 $errorType")
                GetActivityListDataCollection.reportData(getActivityListLog)

                throw e
            }

            mDeviceActivityFilesNumber = activityResult.getOrNull()?.size ?: 0
            activityResult.getOrNull()?.let {
                it.forEach {
                    LogUtils.e("onReadActivityReceivedname" + it.displayTime + " , size = " + it.size + " , localTime = " + it.localTime)

                }
            }

            val result = activityResult.getOrNull()

            // Duplicates by displayTime are dropped and the first one is kept. The count read
            // above is taken before this step, so it can be larger than the list that is returned.
            val activities = result?.distinctBy { it.displayTime }

            // The names are built from the deduplicated list, so they stay index-aligned with
            // activities when passed to setActivityUploadedStatus.
            val fileNameList = activities?.map {
                // The device time is shifted back 28800 s (8 h) before formatting, so a localTime
                // of 1000000 becomes 971200. The file name comes from the shifted value.
                FitUtil.convertFitTimeToString(it.localTime - 28800, "yyyy-MM-dd-HH-mm-ss") + ".fit"
            }

            LogUtils.e("onReadActivityReceived  mDeviceActivityFilesNumber = " + mDeviceActivityFilesNumber + " , " + "fileNameList = " + fileNameList.toString() )
            if (fileNameList.isNullOrEmpty()) {
                return null
            }
            return setActivityUploadedStatus(activities!!, fileNameList)
        } else {
            //若支持分页，先请求活动文件信息
            val listInformationResult = kotlin.runCatching {
                manager?.readActivityListInformation()
                    ?.setOnCheckDataBytes(listInformationCheckDataBytes(this@DeviceBleManagerHandler))
                    ?.await()
            }

            if (listInformationResult.isSuccess){
                //BLE数据收集逻辑 --- 获取文件个数成功
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadFileNum, "成功")
            }
            // Unlike the list reads, a failure to read the file count does not trigger
            // disconnectAndReconnect.
            listInformationResult.exceptionOrNull()?.let { e ->
                //BLE数据收集逻辑 --- 获取文件个数失败
                val errorType = if (e is CommandError) e.errorType?.name else e.message
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadFileNum, "失败 $errorType")
                GetActivityListDataCollection.reportData(getActivityListLog)

                throw e
            }

            val listInformation = listInformationResult.getOrNull()
            LogUtils.d("readActivityListInformation listInformation = $listInformation")

            val fileListSupportNumMax = listInformation!!.fileListSupportNumMax
            val fileNum = listInformation.fileNum

            mDeviceActivityFilesNumber = listInformation.fileNum

            // 没有文件则直接返回
            if (fileNum == 0) return null
            // 已请求完的，直接返回
            if (mActivityLists.size == fileNum) return null

            //设备按[indexStart,indexEnd]闭区间编号读取文件
            val indexStart = mActivityLists.size

            //判断剩余的文件数量是否小于默认分页大小，小于则indexEnd取最后一个文件索引值
            val indexEnd = if ((fileNum - mActivityLists.size) < fileListSupportNumMax) {
                fileNum - 1
            } else {
                mActivityLists.size + fileListSupportNumMax - 1
            }

            LogUtils.d("indexStart = $indexStart  , indexEnd = $indexEnd")

            val data = kotlin.runCatching {
                manager?.readActivityList(
                    Common.file_list_get_message.newBuilder().setFileIndexStart(indexStart)
                        .setFileIndexEnd(indexEnd).build()
                )?.setOnCheckDataBytes(activityListCheckDataBytes(this))
                    ?.await()
            }

            if (data.isSuccess){
                //BLE数据收集逻辑 --- 获取活动列表成功
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadActivityList, "成功")
                // The reconnect counter is reset only after a successful paged read.
                restDisconnectAndReconnectCount()
            }
            data.exceptionOrNull()?.let { e: Throwable ->
                this@DeviceBleManagerHandler.disconnectAndReconnect(e)

                //BLE数据收集逻辑 --- 获取活动列表失败
                val errorType = if (e is CommandError) e.errorType?.name else e.message
                GetActivityListDataCollection.addLog(this@DeviceBleManagerHandler, GetActivityListStepName.ReadActivityList, "失败 $errorType")
                GetActivityListDataCollection.reportData(getActivityListLog)

                throw e
            }

            val history = data.getOrNull()
            history?.forEach {
                LogUtils.e("onReadActivityReceived name：" + it.displayTime + " , size = " + it.size + " , localTime = " + it.localTime)
            }

            val activities = history?.distinctBy { it.displayTime }

            val fileNameList = activities?.map {
                FitUtil.convertFitTimeToString(it.localTime - 28800, "yyyy-MM-dd-HH-mm-ss") + ".fit"
            }
            LogUtils.e("onReadActivityReceived  mDeviceActivityFilesNumber = " + mDeviceActivityFilesNumber + " ," +"fileNameList = $fileNameList")
            if (fileNameList.isNullOrEmpty()) {
                return null
            }
            return setActivityUploadedStatus(activities!!, fileNameList)
        }
    }

    /**
     * 判断设备的活动文件是否已满
     */
    private fun checkDeviceActivityFileIsFull(deviceActivitySize: Int) {
        LogUtils.d("自动删除功能-- deviceMaxActivityFileNum = $deviceMaxActivityFileNum, supportPromptToDeleteActiveFiles = ${promptForDeletionWhenTheDeviceActiveFileIsFull}")
        //不支持删除活动提示，直接返回
        if (!promptForDeletionWhenTheDeviceActiveFileIsFull) {
            return
        }
        if (promptForDeletionWhenTheDeviceActiveFileIsFull) {
            LogUtils.d("自动删除功能-- 检查设备活动文件是否已满  size = $deviceActivitySize")
            // Reaching the limit exactly counts as full, so 2000 files triggers the prompt.
            // postValue lets this run off the main thread.
            if (deviceActivitySize >= deviceMaxActivityFileNum) {
                //上报设备端活动数量超出 App 端的最大允许保存的活动数量
                ActivityCountAboveMaxCountDataCollection.reportData(
                    deviceInfo,
                    deviceMaxActivityFileNum
                )

                LogUtils.d("自动删除功能-- 检查设备活动文件已满")
                showActiveFileDeletionPromptBoxLiveData.postValue(true)
            }
        }
    }

    /**
     * Returns the larger of the two values, or the receiver when they are equal. It is a member
     * extension, so it can only be called within this class's scope.
     */
    fun Int.max(x: Int): Int {
        return if (this >= x) {
            this
        } else {
            x
        }
    }
}
