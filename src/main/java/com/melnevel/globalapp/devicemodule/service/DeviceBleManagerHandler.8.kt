package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UploadTheErrorFileRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {

    @Volatile
    var deviceInfo: ScannedDevice? = null

    private var mBaseViewModelSet: MutableSet<BaseViewModel>? = null

    var manager: IGPDeviceManager? = null

    private var handlerMainScope: CoroutineScope = MainScope()

    //运动记录 相关
    private val mActivityLists: MutableList<ActivityListBean> = mutableListOf()

    val itemChangeLiveData = MutableLiveData<Boolean>()

    private suspend fun checkActiveFitFileSize(
        fitByteArray: ByteArray, activeData: ActivityListBean
    ): Boolean {
        // Files of 2048 bytes or more are never parsed or deleted here and always return false;
        // only small files are checked for being near-empty.
        if (fitByteArray.size >= 2048) return false
        val parseFitFileResult =
            IgsSdkUtil.parseActivityFitFile(fitByteArray)
        if (parseFitFileResult.isFailure) {
            return false
        }
        val parseFitFile = parseFitFileResult.getOrThrow()
        val time: Long = parseFitFile.totalMovingTime.toLong()
        val distance: Long = parseFitFile.totalDistance.toLong()
        LogUtils.d("总距离 = $distance , 移动时间 = $time")
        // Both limits must hold. For example, distance 80 with time 10 deletes the file, while
        // distance 80 with time 20 keeps it.
        if (distance < 100 && time < 15) {
            try {
                // Any delete failure is swallowed, and a null manager skips the device call. The
                // item is still removed from memory, and the method still returns true.
                val deleteActivityFitFileSuccess = manager?.deleteActivityFitFile(
                    activeData.activity.localTime
                )?.retry(0)?.await()
                if (deleteActivityFitFileSuccess == true) {
                    LogUtils.d("删除码表 总距离<100米 or 移动时间<158秒  的fit文件 success ")
                }
            } catch (e: Throwable) {
            }
            //如果直接删除了也要去内存里删除
            deleteActivityItem(activeData)
            return true
        }
        return false
    }

    fun uploadOriginalFileToOSS(
        originalFitFileByteArray: ByteArray,
        fileName: String,
        fixedObjectName: String,
        errorType: String,
        hasBeenFixed: Boolean,
        fixedFitFileSize: Int,
    ) {
        LogUtils.d("uploadOriginalFileToOSS fitByteArray = ${originalFitFileByteArray.size}")
        OssUtil.uploadFile2(originalFitFileByteArray, object : OssUtil.OnUploadListener2 {
            override fun onUploadSuccess(objectName: String) {
                // This runs in a new MainScope, so cancelling handlerMainScope doesn't stop it.
                MainScope().launch(Dispatchers.IO) {
                    onOriginalFileUploaded(
                        errorType,
                        hasBeenFixed,
                        fileName,
                        fixedFitFileSize,
                        fixedObjectName,
                        originalFitFileByteArray,
                        objectName
                    )
                }
            }

            override fun onUploadFailure(
                errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String
            ) {
            }
        })
    }

    private fun uploadTheErrorCannotBeRepairedFileToServer(
        fitByteArray: ByteArray, fixReturnCode: Int, fileName: String
    ) {
        LogUtils.d("将错误无法修复文件上传到后台  ${fitByteArray.size}, fixReturnCode = $fixReturnCode , fileName = $fileName")
        // An empty file skips OSS and is reported with an empty objectName.
        if (fitByteArray.isEmpty()) uploadTheErrorFileToServer(
            fitByteArray, fixReturnCode, fileName
        )
        else OssUtil.uploadFile2(fitByteArray, object : OssUtil.OnUploadListener2 {
            override fun onUploadSuccess(objectName: String) {
                uploadTheErrorFileToServer(
                    fitByteArray, fixReturnCode, fileName, objectName
                )
            }

            override fun onUploadFailure(
                errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String
            ) {
                // The server is told about the file even when the OSS upload fails. The objectName
                // field then carries the error message.
                uploadTheErrorFileToServer(
                    fitByteArray, fixReturnCode, fileName, "$objectName  errorMsg= $errorMsg"
                )
            }
        })
    }

    private fun uploadTheErrorFileToServer(
        fitByteArray: ByteArray, fixReturnCode: Int, fileName: String, objectName: String? = ""
    ) {
        MainScope().launch(Dispatchers.IO) {
            try {
                val requestBean = UploadTheErrorFileRequestBean(
                    deviceInfo?.deviceName,
                    deviceInfo?.firmwareCode?.toString(),
                    null,
                    null,
                    null,
                    objectName,
                    fixReturnCode.toString(),
                    fileName,
                    fitByteArray.size.toString()
                )
                LogUtils.d("将错误无法修复文件上传到后台  requestBean :$requestBean")
                val onSuccess = NewApiService.getInstance().uploadTheErrorFile(requestBean)
                LogUtils.d("将错误无法修复文件上传到后台  onSuccess :" + onSuccess.data)
            } catch (throwable: Throwable) {
            }
        }
    }

    fun syncSingleActivity(activityBean: ActivityListBean) {
        handlerMainScope.launch(Dispatchers.Main) {
            syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)
            setActivityFitFileStatus(activityBean, ActivityFileStatus.Waiting)
            setIsCurReadData(activityBean)
            activityBean.isCanceled = false
            readActivityFitFileUploadToCloud(activityBean)
        }
    }

    //更新 activity 的文件状态 并通知列表刷新对应项
    @Synchronized
    fun setActivityFitFileStatus(
        activityBean: ActivityListBean, status: ActivityFileStatus
    ) {
        activityBean.fileStatus = status
        val indexOfFirstActive =
            mActivityLists.indexOfFirst { activityBean.activity.localTime == it.activity.localTime }
        // Only the first DataManagementViewModel in the set is told about the change. Its UI call
        // is moved to Main because this method may run on any thread.
        mBaseViewModelSet?.firstOrNull { it is DataManagementViewModel }
            ?.let { it as DataManagementViewModel }?.let {
                handlerMainScope.launch(Dispatchers.Main) {
                    it.notifyDataManagementItemChanged(indexOfFirstActive)
                }
            }
        // postValue lets background threads signal a change. Several posts before Main runs may
        // arrive as a single update.
        itemChangeLiveData.postValue(true)
    }

    @Synchronized
    fun deleteActivityItem(activityBean: ActivityListBean) {
        // Removal relies on ActivityListBean equality, unlike the localTime match used for status
        // updates.
        mActivityLists.remove(activityBean)
        mBaseViewModelSet?.firstOrNull { it is DataManagementViewModel }
            ?.let { it as DataManagementViewModel }?.let {
                handlerMainScope.launch(Dispatchers.Main) {
                    it.removeDataManagementItem()
                }
            }
        itemChangeLiveData.postValue(true)
    }
}
