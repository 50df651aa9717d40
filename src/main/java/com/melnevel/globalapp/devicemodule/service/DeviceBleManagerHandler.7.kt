package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.InputUserInfo
import com.melnevel.blelib.utils.FitNative
import com.melnevel.blelib.utils.FitResultCode
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.data_collection.SynActivityStepName
import com.melnevel.globalapp.util.data_collection.SyncActivityDataCollection
import com.swallowsonny.convertextlibrary.toHexString
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceBleManagerHandler {

    private var manager: IGPDeviceManager? = null

    /**
     * The finally block scans this list to decide when the whole sync has finished.
     */
    val mActivityLists = mutableListOf<ActivityListBean>()

    /**
     * Only true turns these on. Null and false both mean off.
     */
    private var isUseCFix: Boolean? = null
    private var isOpenDeleteMinFile: Boolean? = null
    private val mutex = Mutex()

    /**
     * 读取活动fit文件上传到云
     *
     * @param activityBean
     */
    private suspend fun readActivityFitFileUploadToCloud(activityBean: ActivityListBean) {
        // The lock lets only one FIT file transfer run at a time. The status, cancel and
        // connection checks sit inside it because they can change while a call waits here.
        mutex.withLock {
            LogUtils.d(
                "读取活动fit文件  ${activityBean.activity.displayTime} ,isCanceled=${activityBean.isCanceled},fileStatus= ${activityBean.fileStatus.name}"
            )
            try {
                if (activityBean.fileStatus != ActivityFileStatus.Waiting) {
                    LogUtils.d("读取活动fit文件 已经同步过了    ${activityBean.activity.displayTime} ")
                    return
                }
                if (activityBean.isCanceled) {
                    LogUtils.d("读取活动fit文件 已经取消了    ${activityBean.activity.displayTime} ")
                    return
                }

                // A null manager counts as not ready.
                if (manager?.isReady != true) {
                    LogUtils.d("读取活动fit文件 已经断开连接了    ${activityBean.activity.displayTime} ")
                    return
                }

                // Progress is reset before the first Downloading status, so an earlier value is
                // not shown.
                activityBean.progress = 0
                setActivityFitFileStatus(activityBean, ActivityFileStatus.Downloading)

                val activity = activityBean.activity
                val localTime = activity.localTime
                var lastProgress = 0

                //  为了收集数据
                val startTime = System.currentTimeMillis()

                val result = runCatching {
                    manager?.readActivityFitFile(localTime, activityBean.size) { percent, _ ->
                        val progress = (percent * activityBean.size).toInt()
                        // Progress is pushed only when its whole-number value changes. For
                        // example, size 1000 and percent 0.4231 give 423. Because lastProgress
                        // starts at 0, a callback at 0 posts nothing.
                        if (progress != lastProgress) {
                            lastProgress = progress
                            activityBean.progress = progress
                            //发送同步状态
                            setActivityFitFileStatus(activityBean, ActivityFileStatus.Downloading)
                        }
                    }?.setOnCheckDataBytes { checkData ->
                        LogUtils.d("读取fit文件检测: checkDataLength: ${checkData.size}")
                    }?.await()
                }

                result.onSuccess {
                    SyncActivityDataCollection.addLog(
                        this,
                        SynActivityStepName.ReadActivityFitFile,
                        "成功",
                    )

                    //重置连接次数
                    restDisconnectAndReconnectCount()
                }.onFailure { e ->
                    //断开设备
                    disconnectAndReconnect(e)
                    // CommandError reports its error type name. Other failures report their
                    // message.
                    val failReason = if (e is CommandError) e.errorType?.name else e.message
                    SyncActivityDataCollection.addLog(
                        this,
                        SynActivityStepName.ReadActivityFitFile,
                        "失败 $failReason",
                    )

                    SyncActivityDataCollection.reportData(syncActivityLog)

                    // Rethrown after the reconnect and report. A CommandError lands in the catch
                    // below and gets DownloadError. Any other exception leaves this method once
                    // the finally block has run.
                    throw e
                }
                val syncBean = result.getOrNull()

                // 记录结束时间
                val endTime = System.currentTimeMillis()

                // 计算下载时间（以秒为单位）
                val duration = (endTime - startTime) / 1000.0

                // 计算速度（以千字节每秒为单位）
                val speed = activity.size / duration

                // Speed is only logged. For example, 2048 KB read in 4000 ms gives 4.0 s and 512
                // KB/s. If start and end fall in the same millisecond, the Double division gives
                // Infinity.
                LogUtils.d("同步活动速度 duration= ${duration.toFloat()}s, size= ${activity.size}KB ,speed = ${speed.toFloat()} KB/s")


                val fileID = syncBean!!.fileID
                // fit文件
                var fitByteArray = syncBean.fitByteArray.toByteArray()
                // A size mismatch is only logged. It does not stop the sync.
                LogUtils.d("比较fit大小是否一致  size = ${activityBean.size} ,  同步Size = ${fitByteArray.size}")

                LogUtils.d("后台控制是否启用C库fix = $isUseCFix")
                var eventCode: Int? = null
                //使用C库
                if (isUseCFix == true) {
                    // Profile gaps fall back to weight 65, FTP 200, gender 1, height 175 and age
                    // 24. The weight is passed times ten, so 65 becomes 650.
                    val userWeight = getUserDetailsInfo()?.member?.weight?.toInt() ?: 65
                    val userFtp = getUserDetailsInfo()?.member?.ftp ?: 200
                    val gender = getUserDetailsInfo()?.member?.gender ?: 1
                    val height = getUserDetailsInfo()?.member?.height ?: 175
                    val age = CommonUtils.getAgeByBirthday(getUserDetailsInfo()?.member?.birthDate) ?: 24
                    val frontHalfDragCoeff = 100
                    val userInfo =
                        InputUserInfo(userWeight * 10, frontHalfDragCoeff, userFtp, gender, height, age)
                    LogUtils.d("userWeight = ${userWeight * 10},useFtp = $userFtp,gender${gender}  ${getUserDetailsInfo()?.member?.birthDate}  age=${age}")

                    val (rebuildCode, fixFitFileByteArray) = FitNative.rebuildFitByteArray(
                        fitByteArray,
                        userInfo
                    )

                    // 修复码最大取8
                    val fixCode = if (rebuildCode > 8) 8 else rebuildCode
                    // The code is capped at 8 before it is classified, so the logs report the
                    // capped value, not the raw one.
                    eventCode = fixCode

                    LogUtils.d("C库修复结果 fileID = ${fileID}, fixCode = $fixCode，fileSize = ${fitByteArray.size}, fixFileSize = ${fixFitFileByteArray?.size}")

                    // Ok and DataError keep the bytes as read. The repairable codes swap in the
                    // rebuilt bytes only when they are non-null. Codes in none of these lists fall
                    // through with the bytes unchanged.
                    if (fixCode == FitResultCode.Ok.code || fixCode == FitResultCode.DataError.code) {
                        //正常
                    } else if (fixCode == FitResultCode.FileException.code || fixCode == FitResultCode.StructuralError2.code || fixCode == FitResultCode.StructuralError3.code || fixCode == FitResultCode.FileExceptionDataError.code || fixCode == FitResultCode.StructuralError6.code || fixCode == FitResultCode.StructuralError7.code) {
                        //成功修复
                        if (fixFitFileByteArray != null) {
                            fitByteArray = fixFitFileByteArray
                            syncBean.hasBeenFixed = true
                        }
                    } else if (fixCode == FitResultCode.CanNotFix.code || fixCode == FitResultCode.FileIsEmpty.code || fixCode == FitResultCode.CLibraryParsingFailed.code || fixCode == FitResultCode.CLibraryReturnsEmpty.code) {
                        //错误
                        LogUtils.e("Fit 文件错误，修复失败")

                        activityBean.errorMsg = Utils.getApp().getString(R.string.fit_parse_failed)
                        setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                        //上传Fit文件到服务端统计数量
                        uploadTheErrorCannotBeRepairedFileToServer(
                            fitByteArray,
                            fixCode,
                            activityBean.activity.displayTime
                        )
                        // An unrepairable file stops here only when it is empty. A non-empty one
                        // goes on to the size check and upload with its original bytes.
                        if (fitByteArray.isEmpty()) {
                            SyncActivityDataCollection.addLog(
                                this,
                                SynActivityStepName.ReadActivityFitFile,
                                "失败 0字节",
                                eventCode
                            )
                            SyncActivityDataCollection.reportData(syncActivityLog)
                            return
                        }
                    }
                } else if (fitByteArray.isEmpty()) {
                    activityBean.errorMsg = Utils.getApp().getString(R.string.fit_parse_failed)
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                    return
                }

                // If checkActiveFitFileSize returns true, the file is never uploaded.
                if (isOpenDeleteMinFile == true) {
                    val isDelete = checkActiveFitFileSize(fitByteArray, activityBean)
                    if (isDelete) {
                        return
                    }
                }

                setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploading)

                //修复的或者正常的 fit文件 上传到OSS
                OssUtil.uploadFile2(
                    null, fitByteArray,
                    object : OssUtil.OnUploadListener2 {
                        override val index: Int
                            get() = -1

                        // The status is set to Uploaded before the activity is inserted with the
                        // returned URL and the fix flag.
                        override fun onSuccess(url: String) {
                            SyncActivityDataCollection.addLog(
                                this@DeviceBleManagerHandler,
                                SynActivityStepName.ReadActivityFitFile,
                                "成功",
                                eventCode = eventCode
                            )
                            SyncActivityDataCollection.reportData(syncActivityLog)
                            //改变状态
                            setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploaded)
                            SyncActivityExecutorServiceTransfer.insertActivity(
                                fitByteArray,
                                syncBean,
                                activityBean,
                                fileId = fileID,
                                url = url,
                                hasBeenFixed = syncBean.hasBeenFixed
                            )
                        }

                        override fun onError(errorMsg: String?) {
                            // The template drops "-". The time drops 年 and 日 and turns 月 into "-",
                            // so "1年2月3日" becomes "12-3".
                            activityBean.errorMsg = String.format(
                                Utils.getApp().getString(R.string.an_fit_file_upload_failed_s)
                                    .replace("-", ""),
                                activityBean.activity.displayTime
                                    .replace("年", "")
                                    .replace("月", "-")
                                    .replace("日", "")
                            )
                            setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                            removeIsCurReadData(activityBean)
                            SyncActivityDataCollection.addLog(
                                this@DeviceBleManagerHandler,
                                SynActivityStepName.ReadActivityFitFile,
                                "失败",
                                eventCode = eventCode
                            )
                            SyncActivityDataCollection.reportData(syncActivityLog)
                        }
                    })
            } catch (e: CommandError) {
                // 处理命令错误的分支，打印错误信息
                LogUtils.d("同步活动 CommandError  ${e.errorType?.name} , ${e.checkData?.toHexString()}")
                // Any command error is shown to the user as a timeout, whatever its type.
                activityBean.errorMsg =
                    Utils.getApp().getString(R.string.request_time_out_please_try_again)
                setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                removeIsCurReadData(activityBean)
            } finally {
                // 检查队列中是否没有正在处理的项目
                if (mActivityLists.none { it.fileStatus == ActivityFileStatus.Downloading || it.fileStatus == ActivityFileStatus.Waiting }) {
                    // 发出完成状态
                    syncStatusLiveData.postValue(TransmissionStatus.Finish)
                    // This runs on every exit, including early returns and rethrown failures.
                    // Finish is posted only once no item in the list is still Downloading or
                    // Waiting.
                    removeAllIsCurReadData()
                }
            }
        }
    }
}
