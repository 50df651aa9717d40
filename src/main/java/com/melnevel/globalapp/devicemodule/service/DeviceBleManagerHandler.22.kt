package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.more.tool.LogDebugInfo
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceBleManagerHandler {

  var manager: IGPDeviceManager? = IGPDeviceManager.getInstance()
  /**
   * Read inside IO coroutines started from upload callbacks.
   */
  @Volatile
  var deviceInfo: ScannedDevice? = null

  private var mBaseViewModelSet: MutableSet<BaseViewModel>? = null

  var fileNameList: MutableList<String> = ArrayList()
  var originalFileNameList: MutableList<String> = ArrayList()
  var uploadCount = 0

  private fun getBroadcastViewModel(): BroadcastViewModel? {
    val baseVmSet = mBaseViewModelSet ?: return null
    // Returns the first BroadcastViewModel in the set, or null when the set is unset.
    return baseVmSet.firstOrNull { it is BroadcastViewModel } as? BroadcastViewModel
  }

  var mIsInLiveTracking: Boolean? = null
  var mCurrentFitId: Int? = null
  val mLiveTrackInformation = LiveTrackInformationData()

  /**
   * 上传设备日志 To Server
   */
  private suspend fun uploadDevLogToServer() {
    LogUtils.e("ready to uploadDevLogToServer")
    val userInfo = UserIdentity().getUserInformation() ?: return
    val deviceNameList = userInfo.deviceName?.split(",") ?: return
    LogUtils.e("uploadDevLogToServer deviceNameList = $deviceNameList")
    // Logs are uploaded only for devices named in the user's comma-separated device list.
    if (!deviceNameList.contains(deviceInfo?.deviceName)) {
      return
    }
    val isUploadLogModuleEnabled =
      deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.UPLOAD_LOG_MODULE) == true
    if (!isUploadLogModuleEnabled) {
      return
    }
    // Any exception ends the whole batch quietly. The counter and lists keep what was gathered so
    // far.
    try {
      val logNumber_ = manager?.readLogNumber() ?: return
      // 读取设备端总共有多少个日志
      val logNum_ = logNumber_.await()?.logNum
      // A missing or zero count ends early, because no upload will ever reach the completion
      // check.
      if (logNum_ == null || logNum_ == 0) {
        return
      }
      LogUtils.e("uploadDevLogToServer logNum = $logNum_")
      for (index in 0 until logNum_) {
        // 读取设备端中的所有日志
        val readLog_ = manager?.readLog()?.await()
        if (readLog_ == null || readLog_.content == null) {
          uploadCount += 1
          continue
        }
        LogUtils.e("onReadLog: logName = ${readLog_.logName} , size = ${readLog_.content!!.toByteArray().size}")
        // 上传日志文件
        OssUtil.uploadFile2(
          bytes = readLog_.content!!.toByteArray(),
          listener = UploadDevLogListener(readLog_, logNum_)
        )
      }
    } catch (e: Throwable) {
      // failures while reading or uploading logs are ignored
    }
  }


  private fun insertDeviceLogToWeb() {
    // 调用dubug接口，上传完日志以后文件名数组
    val info = LogDebugInfo(
      phoneCode = com.melnevel.globalapp.util.Utils.getVerName(Utils.getApp()),
      phoneSystemVersion = com.melnevel.globalapp.util.Utils.getSystemVersion(),
      phoneSystemModel = com.melnevel.globalapp.util.Utils.getSystemModel(),
      network = "WiFi",
      remark = "",
      deviceName = deviceInfo?.deviceName,
      filenameList = fileNameList,
      originalFilenameList = originalFileNameList
    )
    NewApiService
      .create()
      .insertDebugLog(info)
      .enqueue(object : Callback<ResultData<Boolean>> {
        override fun onResponse(
          call: Call<ResultData<Boolean>>,
          response: Response<ResultData<Boolean>>
        ) {
          // Both outcomes reset the counter and lists, so the next batch starts from zero.
          uploadCount = 0
          fileNameList.clear()
          originalFileNameList.clear()
        }

        override fun onFailure(call: Call<ResultData<Boolean>>, t: Throwable) {
          uploadCount = 0
          fileNameList.clear()
          originalFileNameList.clear()
        }
      })
  }

  companion object {
    fun getROUTE_PLAN_FILE_TYPE_MAP(): Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> {
      return ROUTE_PLAN_FILE_TYPE_MAP
    }
  }

  private inner class UploadDevLogListener(
    private val logBean: Log.log_msg,
    private val logNum: Int
  ) :
    OssUtil.OnUploadListener2 {
    override fun onProgress(request: Any?, currentSize: Long, totalSize: Long) {
      // 计算上传进度。
      LogUtils.e("uploadDevLogToServer onProgress = $currentSize, $currentSize / $totalSize")
    }

    override fun onSuccess(request: Any?, objectKey: String?, url: String?) {
      LogUtils.e("uploadDevLogToServer onSuccess")
      // Empty strings stand in for missing names so both lists stay the same length and match
      // index by index.
      fileNameList.add(objectKey ?: "")
      originalFileNameList.add(logBean.logName ?: "")
      uploadCount += 1
      // uploadCount counts unreadable logs as well as successful uploads, so with logNum = 3, one
      // empty read plus two uploads gives 3 and finishes the batch. Failed uploads are not
      // counted.
      if (logNum == uploadCount) {
        // Runs on the IO dispatcher away from the upload callback. It is skipped when no device
        // name is known.
        MainScope().launch(Dispatchers.IO) {
          val deviceName = deviceInfo?.deviceName ?: return@launch
          insertDeviceLogToWeb()
          deleteDeviceLog(deviceName)
        }
      }
    }

    override fun onFailed(request: Any?, e: Throwable?) {
    }
  }

}
